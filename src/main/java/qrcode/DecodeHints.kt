// The QR decoder's hints: QR codes only, trying harder, read as UTF-8.
package qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

object DecodeHints {
    @JvmStatic
    val hints: Map<DecodeHintType, Any> = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.CHARACTER_SET to "UTF-8",
    )
}
