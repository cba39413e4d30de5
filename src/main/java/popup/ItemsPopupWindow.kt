/*
 * Shows selectable titles in a focusable popup sized to its content; setItems builds one row per
 * item, and a row's tap passes that item's value to onItemSelected, then dismisses.
 */
package popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import items.SelectItem

/** A popup listing items; a tap on one hands its value to [onItemSelected] and closes the popup. */
class ItemsPopupWindow(private val context: Context) : PopupWindow(context) {
    @JvmField
    var onItemSelected: ((Any?) -> Any?)? = null

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        contentView = list
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
    }

    fun setItems(items: List<SelectItem>) {
        // Earlier rows are cleared first, so each call replaces the list.
        list.removeAllViews()
        for (item in items) {
            list.addView(TextView(context).apply {
                text = item.title
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    // The callback is read at tap time, so one set after setItems still gets the
                    // tap; with none set the popup only closes.
                    onItemSelected?.invoke(item.value)
                    dismiss()
                }
            })
        }
    }
}
