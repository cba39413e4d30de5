package toggles

import android.widget.CompoundButton
import databinding.ToggleBinding
import loginui.LoginPanel

/** A login form's switch ([kind] 1): each change runs the row's [action] on the form. */
class ToggleCheckedListener(
    private val panel: LoginPanel,
    private val action: String,
    @Suppress("unused") private val binding: ToggleBinding,
    @Suppress("unused") private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        panel.runAction(action)
    }
}
