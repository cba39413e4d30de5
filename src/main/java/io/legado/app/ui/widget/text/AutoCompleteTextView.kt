package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/** The app's text field with completion, as its dialogs and layouts use it (the platform widget). */
open class AutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.AutoCompleteTextView(context, attrs) {

    private var filterValues: Array<out String> = emptyArray()

    /** The entries offered: [values], in order. */
    fun setFilterValues(vararg values: String) {
        filterValues = values
        setAdapter(android.widget.ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values.toList()))
    }

    /** A tap shows the whole list of entries, whatever text stands in the field. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && filterValues.isNotEmpty()) {
            setFilterValues(*filterValues)
            showDropDown()
        }
        return handled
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
