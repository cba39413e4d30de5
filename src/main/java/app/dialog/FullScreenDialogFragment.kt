/*
 * When the screen setting asks to remove the status bar, subclasses get a transparent dialog
 * window with no dim or animation, plus a lifecycle observer.
 */
package app.dialog

import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import com.moread.reader.R
import config.ScreenUtils

abstract class FullScreenDialogFragment : DialogFragment() {
    private var statusBarObserver: LifecycleObserver? = null
    override fun onStart() {
        super.onStart()
        if (ScreenUtils.shouldRemoveStatusBar) {
            dialog?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.apply {
                    dimAmount = 0f
                    windowAnimations = 0
                }
                setBackgroundDrawableResource(R.color.transparent)
            }
            // Removing the earlier observer first keeps a single one attached when onStart runs
            // again.
            statusBarObserver?.let { lifecycle.removeObserver(it) }
            statusBarObserver = StatusBarObserver(this, 1).also { lifecycle.addObserver(it) }
        }
    }
}
