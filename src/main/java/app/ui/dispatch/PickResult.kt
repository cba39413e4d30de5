// A file pick's answer as the pick callbacks see it: the request code it was started with and the picked uri (null when
// cancelled). PickContract opens the app's picker (HandleFileActivity) in a mode (2 an image) and gives that answer.
package app.ui.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import files.FilePickerParams
import io.legado.app.ui.file.HandleFileActivity

class PickResult(@JvmField val requestCode: Int, @JvmField val uri: Uri?)

class PickContract(private val requestCode: Int) : ActivityResultContract<Int, PickResult>() {
    override fun createIntent(context: Context, input: Int): Intent =
        HandleFileActivity.Contract().createIntent(context, { params: FilePickerParams -> params.mode = input })

    override fun parseResult(resultCode: Int, intent: Intent?): PickResult =
        PickResult(requestCode, HandleFileActivity.Contract().parseResult(resultCode, intent))
}
