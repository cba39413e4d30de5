package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import files.FilePickerParams

/**
 * Launches the system document picker configured by the input (a [FilePickerParams] setup block)
 * and gives back the chosen document or folder, or null when the pick was cancelled. Mode 0 picks a folder, and so
 * does mode 3, an export (its params' body is the file saved into the folder picked).
 */
class DocumentPickContract : ActivityResultContract<(FilePickerParams.() -> Unit)?, Uri?>() {

    override fun createIntent(context: Context, input: (FilePickerParams.() -> Unit)?): Intent {
        val params = FilePickerParams()
        input?.invoke(params)
        if (params.mode == 0 || params.mode == 3) {
            return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        val mimeTypes = params.allowExtensions.orEmpty().map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) ?: "application/octet-stream"
        }.distinct()
        if (mimeTypes.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
        }
        params.title?.let { intent.putExtra(Intent.EXTRA_TITLE, it) }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
