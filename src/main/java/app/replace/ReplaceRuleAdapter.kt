// The replace-rule list: its rows, the screen's callbacks, and a row's menu.
package app.replace

import io.legado.app.data.entities.ReplaceRule

class ReplaceRuleAdapter(val callBack: CallBack) {
    val items: MutableList<ReplaceRule> = ArrayList()

    /** What the list asks of its screen. */
    interface CallBack {
        fun update(vararg rules: ReplaceRule)

        fun onMenuAction(rule: ReplaceRule, action: String)
    }

    companion object {
        /** Hands the menu choice [action] on [rule] to the screen. */
        @JvmStatic
        fun handleMenu(adapter: ReplaceRuleAdapter, rule: ReplaceRule, action: String) {
            adapter.callBack.onMenuAction(rule, action)
        }
    }
}
