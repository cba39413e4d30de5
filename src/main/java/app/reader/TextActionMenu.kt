package app.reader

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

    /** The entries as a row ([TextItemAdapter]); a row's click comes back to [onItemClick]. */
    private val adapter = TextItemAdapter(this, context)

    init {
        contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@TextActionMenu.adapter
        }
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        adapter.setItems(listOf(
            p.m(R.id.menu_copy, context.getString(R.string.copy_text)),
            p.m(R.id.menu_highlight, context.getString(R.string.highlight_add)),
            p.m(R.id.menu_bookmark, context.getString(R.string.bookmark_add))
        ))
    }

    fun onItemClick(item: p.m) {
        val id = item.itemId
        if (!callBack.onMenuItemSelected(id)) {
            when (id) {
                R.id.menu_copy -> app.parse.FileUtils.copyToClipboard(context, callBack.selectedText)
            }
        }
        callBack.onMenuActionFinally()
        dismiss()
    }

    /** Shows the menu above the selection's start (x, y in [view]). */
    fun show(view: View, x: Int, y: Int) {
        if (isShowing) update(x, y, -1, -1) else showAtLocation(view, Gravity.TOP or Gravity.START, x, y)
    }
}
