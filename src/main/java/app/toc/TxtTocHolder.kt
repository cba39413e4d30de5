// The TXT chapter-rule list: its rows, the screen it belongs to, and a row's menu.
package app.toc

import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity

class TxtTocHolder(val activity: TxtTocRuleActivity) {
    val items: MutableList<TxtTocRule> = ArrayList()

    /** Told of a row's menu choice (the action's key) for its rule. */
    var onMenuAction: ((TxtTocRule, String) -> Unit)? = null

    companion object {
        /** Hands the menu choice [action] on [rule] to the list's handler. */
        @JvmStatic
        fun handleMenu(holder: TxtTocHolder, rule: TxtTocRule, action: String) {
            holder.onMenuAction?.invoke(rule, action)
        }
    }
}
