package app.dialog

import android.view.WindowInsets
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Kind 1, the one the tree makes: hides the status bar of [fragment]'s dialog window each time it resumes. */
class StatusBarObserver(private val fragment: DialogFragment, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_RESUME) {
            fragment.dialog?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        }
    }
}
