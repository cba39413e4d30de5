package selects

import android.app.AlertDialog
import android.view.View
import databinding.ItemLoginFieldBinding
import loginui.LoginPanel
import loginui.LoginRow

/** A login form's select field ([kind] 3): lists the row's [options]; the one picked becomes the field's text. */
class OptionClickListener(
    private val panel: LoginPanel,
    private val row: LoginRow,
    private val options: List<String>,
    private val field: ItemLoginFieldBinding,
    @Suppress("unused") private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(view.context)
            .setTitle(row.name)
            .setItems(options.toTypedArray()) { _, which -> field.editText.setText(options[which]) }
            .show()
    }
}
