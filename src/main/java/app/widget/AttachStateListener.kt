package app.widget

import android.view.View
import app.ui.binding.RssSourceDebugItemBinding

/**
 * Attach listeners of list rows, by kind. Kind 2: a debug log line, re-attached, turns its text
 * selection off and on again so that selecting text works after the row was recycled.
 */
class AttachStateListener(private val binding: Any, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (kind == 2) (binding as RssSourceDebugItemBinding).textView.run {
            setTextIsSelectable(false)
            setTextIsSelectable(true)
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
