// A popup menu's callback (kind 4, the only one written): the select bar's overflow hands the picked
// item (its id as the key) to the bar's item listener.
package actions

import android.view.MenuItem
import app.actionmenu.ActionMenuPopup
import io.legado.app.ui.widget.SelectActionBar

class ActionListener(val kind: Int, val popup: Any?, val items: Any?, val target: Any?) : (Any?) -> Any? {

    override fun invoke(key: Any?): Any? {
        check(kind == 4) { "No popup action for kind $kind" }
        (popup as ActionMenuPopup).dismiss()
        @Suppress("UNCHECKED_CAST")
        val item = (items as List<MenuItem>).firstOrNull { it.itemId.toString() == key } ?: return Unit
        (target as SelectActionBar).menuItemClickListener?.onMenuItemClick(item)
        return Unit
    }
}
