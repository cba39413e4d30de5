package io.legado.app.ui.dict.rule

import io.legado.app.data.entities.DictRule

/**
 * The dictionary-rule list's items and the rules the user ticked; [getSelection] gives the ticked
 * rules in list order.
 */
class DictRuleAdapter {
    val items: MutableList<DictRule> = ArrayList()
    val selected: MutableSet<DictRule> = LinkedHashSet()

    fun setItems(rules: List<DictRule>) {
        items.clear()
        items.addAll(rules)
        selected.retainAll(rules.toSet())
    }

    fun getSelection(): List<DictRule> = items.filter { it in selected }
}
