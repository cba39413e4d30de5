package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet

/** The app's text field with completion, as its dialogs and layouts use it (the platform widget). */
open class AutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.AutoCompleteTextView(context, attrs) {

    /** The entries offered: [values], in order. */
    fun setFilterValues(vararg values: String) {
        setAdapter(android.widget.ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values.toList()))
    }

    /** How many entries are offered. */
    val itemCount: Int get() = adapter?.count ?: 0

    /** Shows the [index]-th entry of its list as the text (without filtering); out of range does nothing. */
    fun setSelectionByIndex(index: Int) {
        val list = adapter ?: return
        if (index in 0 until list.count) {
            setText(list.getItem(index)?.toString(), false)
        }
    }
}
