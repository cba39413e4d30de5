// The TXT chapter-rule screen's data: the rules shown and the changes made to them.
package io.legado.app.ui.book.toc.rule

import io.legado.app.data.entities.TxtTocRule

class TxtTocRuleViewModel {
    /** Told of rules that were changed on the screen. */
    var onRulesUpdated: ((List<TxtTocRule>) -> Unit)? = null

    /** Records changed rules (an enable switch) and reports them. */
    fun update(vararg rules: TxtTocRule) {
        onRulesUpdated?.invoke(rules.toList())
    }
}
