/*
 * Runs one of three actions for a named bottom-bar skin, picked by kind: 0 hands loaded bytes to
 * the activity's pick launcher, 1 shares a zip, and any other value opens the assign screen. Each
 * first runs a RefreshTask block on the IO dispatcher and shows the invalid-skin toast when its
 * Result fails.
 */
package app.cover

import android.content.Intent
import com.moread.reader.R
import app.dispatch2.LambdaDispatcher
import app.explore2.RefreshTask
import app.parse.AppUtils
import app.parse.FileUtils
import io.legado.app.ui.config.BottomBarSkinActivity
import io.legado.app.ui.config.BottomBarSkinAssignActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 底栏皮肤列表页的动作协程。
 */
internal class BottomBarSkinAction(
    private val kind: Int,
    private val activity: BottomBarSkinActivity,
    private val skinName: String
) {
    suspend fun perform() {
        when (kind) {
            0 -> {
                // Both a failed Result and a successful null become null here, so either one leads
                // to the toast.
                val zipBytes = withContext(Dispatchers.IO, RefreshTask(12, skinName)).getOrNull()
                if (zipBytes == null) {
                    AppUtils.toast(activity, R.string.bottom_bar_skin_invalid)
                } else {
                    activity.pickLauncher.launch(LambdaDispatcher(6, skinName, zipBytes), null)
                }
            }
            1 -> {
                val zip = withContext(Dispatchers.IO, RefreshTask(13, skinName)).getOrNull()
                if (zip == null) {
                    AppUtils.toast(activity, R.string.bottom_bar_skin_invalid)
                } else {
                    FileUtils.shareFile(activity, "application/zip", zip)
                }
            }
            else -> {
                val loaded = withContext(Dispatchers.IO, RefreshTask(14, skinName))
                // Only failure is tested here, so a success holding null still opens the assign
                // screen.
                if (loaded.isFailure) {
                    AppUtils.toast(activity, R.string.bottom_bar_skin_invalid)
                } else {
                    activity.startActivity(
                        Intent(activity, BottomBarSkinAssignActivity::class.java)
                            .putExtra("name", skinName)
                            .putExtra("editName", skinName)
                    )
                }
            }
        }
    }
}
