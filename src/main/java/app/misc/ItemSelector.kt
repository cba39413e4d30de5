// A selection list (MultiCaseLambda 2): its items and what a choice of one does.
package app.misc

import app.selection.SelectionEvent

interface ItemSelector {
    val items: List<Any?>
    fun select(item: String, event: SelectionEvent)
}
