package app.reader

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.moread.reader.R

/**
 * The menu over selected text: copy it, highlight it, bookmark it; a pick goes to [callBack] first, then the selection is dropped.
 */
class TextActionMenu(private val context: Context, private val callBack: CallBack) : PopupWindow(context) {

    interface CallBack {
        /** The selected text. */
        val selectedText: String

        /** An entry was picked; true when it was handled. */
        fun onMenuItemSelected(itemId: Int): Boolean

        /** The menu has done its work. */
        fun onMenuActionFinally()
    }

    private val items = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        contentView = items
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        addItem(R.id.menu_copy, R.string.copy_text)
        addItem(R.id.menu_highlight, R.string.highlight_add)
        addItem(R.id.menu_bookmark, R.string.bookmark_add)
    }

    private fun addItem(id: Int, title: Int) {
        items.addView(TextView(context).apply {
            this.id = id
            setText(title)
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                if (!callBack.onMenuItemSelected(id)) {
                    when (id) {
                        R.id.menu_copy -> app.parse.AppUtils.copyText(context, callBack.selectedText)
                    }
                }
                callBack.onMenuActionFinally()
                dismiss()
            }
        })
    }

    /** Shows the menu above the selection's start (x, y in [view]). */
    fun show(view: View, x: Int, y: Int) {
        if (isShowing) update(x, y, -1, -1) else showAtLocation(view, Gravity.TOP or Gravity.START, x, y)
    }
}
