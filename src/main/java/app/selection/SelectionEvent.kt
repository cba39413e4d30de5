// A choice in a selection list: which position was chosen.
package app.selection

class SelectionEvent(val position: Int)
