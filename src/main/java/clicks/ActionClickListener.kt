package clicks

import android.view.View
import loginui.LoginPanel
import loginui.LoginRow

/** Kind 4: a login form's button ([row]) runs its [action] on the form. */
class ActionClickListener(
    private val kind: Int,
    private val panel: LoginPanel,
    private val action: String,
    @Suppress("unused") private val row: LoginRow,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> panel.runAction(action)
            else -> throw IllegalStateException("ActionClickListener has no action of kind $kind")
        }
    }
}
