/*
 * Shows a list of PopupActionItem rows in a focusable popup window. Before enableRecyclerView
 * runs, rows wrap their content; after it, they form a vertical RecyclerView list whose width
 * comes from the widest title. setItems works out the icon and check flags and the list width.
 * MenuItemAdapter reads those flags and selectedKeys from the popup when it binds each row.
 * showAsDropDown moves the popup above its anchor when it would not fit below. Call
 * enableRecyclerView before setItems, because the flags and width are only computed in recycler
 * mode.
 */
package app.actionmenu

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.ranges.coerceIn as clamp
import app.menu.MenuEntry
import app.parse.AppUtils
import ui.dp
import app.ui.binding.EditTextDialogBinding
import app.ui.binding.PopupActionItemBinding
import com.moread.reader.R

class ActionMenuPopup(
    val context: Context
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    @JvmField var callback: ((Any?) -> Any?)? = null
    /**
     * Stays false until enableRecyclerView runs; while it is false, setItems leaves hasIcons and
     * hasSelection false and the list width at WRAP_CONTENT.
     */
    var recyclerEnabled = false
        private set
    var hasIcons = false
        private set
    var hasSelection = false
        private set
    var selectedKeys: Set<String> = emptySet()
        private set

    val binding: EditTextDialogBinding

    /**
     * Item ids equal positions (see MenuItemAdapter.getItemId), so these stable ids follow the
     * position, not the item content.
     */
    val adapter: MenuItemAdapter by lazy { MenuItemAdapter(this, context).apply { setHasStableIds(true) } }
    /**
     * A detached row used only to measure title widths; its padding and minimum sizes are zeroed
     * so measuredWidth reflects the text alone.
     */
    private val measureBinding: PopupActionItemBinding by lazy {
        PopupActionItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null).apply {
            textView.setPadding(0, 0, 0, 0)
            textView.minWidth = 0
            textView.minHeight = 0
        }
    }

    init {
        val parentView = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }.inflate(R.layout.popup_action, null, false)
        val recyclerView: RecyclerView = parentView.findViewById(R.id.recycler_view) ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.recycler_view))
        val layout = parentView as LinearLayout
        binding = EditTextDialogBinding(layout, recyclerView, 5)

        setContentView(layout)
        AppUtils.trackPopup(this)

        isTouchable = true
        isOutsideTouchable = false
        isFocusable = true
        recyclerView.adapter = adapter
    }

    fun setItems(items: List<PopupActionItem>) {
        // Both flags are set before the adapter gets the items, so rows bound afterwards see the
        // values for this list; an empty list or non-recycler mode leaves both false.
        hasIcons = recyclerEnabled && items.isNotEmpty() && items.any { it.icon != null }
        hasSelection = recyclerEnabled && items.isNotEmpty() && items.any { it.checked }
        adapter.setItems(items)
        val recyclerView = binding.editView as RecyclerView
        val lp = recyclerView.layoutParams
        // Width is 2×16dp padding, plus 36dp if any item has an icon, plus 32dp if any is checked,
        // plus the widest title, clamped to 112–280dp. For example, a 100dp title with icons and
        // no checks gives 32+36+0+100 = 168dp, while a 20dp title alone gives 52dp, which is
        // raised to 112dp.
        lp.width = if (!recyclerEnabled) ViewGroup.LayoutParams.WRAP_CONTENT else {
            // UNSPECIFIED lets each title report its full width with no parent limit.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var maxTextWidthPx = 0
            measureBinding.textView.let { tv ->
                items.forEach {
                    tv.text = it.title
                    tv.measure(measureSpec, measureSpec)
                    if (tv.measuredWidth > maxTextWidthPx) maxTextWidthPx = tv.measuredWidth
                }
            }
            val paddingPx = 16f.dp.toInt() * 2
            val iconWidthPx = if (!hasIcons) 0 else 24f.dp.toInt() + 12f.dp.toInt()
            val checkWidthPx = if (!hasSelection) 0 else 24f.dp.toInt() + 8f.dp.toInt()
            val maxWidthPx = paddingPx + iconWidthPx + checkWidthPx + maxTextWidthPx
            val minWidth = 112f.dp.toInt()
            val maxWidth = 280f.dp.toInt()
            maxWidthPx.clamp(minWidth, maxWidth)
        }
        recyclerView.layoutParams = lp
    }

    /**
     * Set equality compares contents, so passing an equal set triggers no rebind; on a change,
     * rows are rebound so each re-reads selectedKeys to pick its tint.
     */
    fun setSelectedKeys(keys: Set<String>) {
        if (selectedKeys != keys) {
            selectedKeys = keys
            if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each entry becomes an enabled, unchecked item with no icon, with the entry's value used as
     * the item key.
     */
    fun setEntries(entries: List<MenuEntry>) {
        val items = entries.map { PopupActionItem(it.title, it.value as String, null, true, false) }
        setItems(items)
    }

    /**
     * Also runs when the flag is set but no layout manager is attached. It does not recompute the
     * flags or width, so items set earlier keep their non-recycler values until setItems is called
     * again.
     */
    fun enableRecyclerView() {
        if (!recyclerEnabled || (binding.editView as RecyclerView).layoutManager == null) {
            recyclerEnabled = true
            (binding.editView as RecyclerView).layoutManager = LinearLayoutManager(context)
            if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (anchor == null) {
            // Without an anchor there is nothing to measure against, so the base placement is used
            // unchanged.
            return super.showAsDropDown(anchor, xoff, yoff, gravity)
        }
        val visibleFrame = Rect()
        anchor.getWindowVisibleDisplayFrame(visibleFrame)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Height is capped at the visible frame height, so measuredHeight never exceeds the usable
        // screen area.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(visibleFrame.height(), View.MeasureSpec.AT_MOST)
        contentView.measure(widthSpec, heightSpec)
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        val anchorTop = anchorLoc[1]
        val anchorHeight = anchor.height
        val popupHeight = contentView.measuredHeight
        val topOnScreen = visibleFrame.top
        val spaceBelow = visibleFrame.bottom - (anchorTop + anchorHeight)
        val spaceAbove = anchorTop - topOnScreen
        val y = when {
            // Moves above only when the popup plus offset overflows below and there is more room
            // above. For example, frame bottom 2000, anchor top 1800 and height 100, popup 400 and
            // yoff 0 give spaceBelow 100 and spaceAbove 1800, so y = -500 and the popup's bottom
            // sits at the anchor's top.
            popupHeight + yoff > spaceBelow && spaceAbove > spaceBelow -> -(popupHeight + anchorHeight + yoff)
            else -> yoff
        }
        super.showAsDropDown(anchor, xoff, y, gravity)
    }
}
