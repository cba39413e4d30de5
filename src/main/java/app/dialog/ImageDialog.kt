// Shows one image full size: src is a web address, a data: URL or a file path; sourceOrigin is the book source
// it came from (not used to load it here). The image is read off the main thread; a failure shows its message.
package app.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.utils.toastOnUi
import okhttp3.Request
import uj.okHttpClient
import java.io.File
import java.io.IOException

class ImageDialog(private val src: String, @Suppress("unused") private val sourceOrigin: String?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dismiss() }
        val main = Handler(Looper.getMainLooper())
        Thread({
            val result = runCatching { load(src) }
            main.post {
                result.onSuccess { imageView.setImageBitmap(it) }
                    .onFailure { inflater.context.toastOnUi(it.localizedMessage ?: it.toString()) }
            }
        }, "ImageDialog").start()
        return imageView
    }

    private fun load(src: String): Bitmap {
        val bytes = when {
            src.startsWith("data:") -> Base64.decode(src.substringAfter(','), Base64.DEFAULT)
            src.startsWith("http://") || src.startsWith("https://") ->
                okHttpClient.newCall(Request.Builder().url(src).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    response.body!!.bytes()
                }
            else -> File(src).readBytes()
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image: $src")
    }
}
