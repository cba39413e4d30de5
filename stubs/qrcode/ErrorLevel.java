// Stand-in for ZXing's ErrorCorrectionLevel under the renamed name qrcode.ErrorLevel, over the real one.
package qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class ErrorLevel {
    public final ErrorCorrectionLevel level;

    public ErrorLevel(ErrorCorrectionLevel level) {
        this.level = level;
    }
}
