/*
 * Binds each PopupActionItem into a PopupActionItemBinding row for ActionMenuPopup, reading the
 * popup's recyclerEnabled, hasIcons, hasSelection and selectedKeys at bind time. In recycler mode,
 * rows fill the width, have fixed sizes and reserve icon and check slots so titles line up.
 * Otherwise rows wrap their content and use a themed pressed-state background. Clicks go to a
 * MenuItemClickListener built from the adapter, holder and popup.
 */
package app.actionmenu

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import binding.ViewHolder as ViewBinding
import app.adapter.BindingViewHolder
import app.adapter.HeaderFooterAdapter2
import app.parse.color
import ui.dp
import app.parse.tint
import app.ui.binding.PopupActionItemBinding
import com.moread.reader.R

class MenuItemAdapter(
    val popup: ActionMenuPopup,
    context: Context
) : HeaderFooterAdapter2(context) {

    /**
     * Ids are positions, so with stable ids on, a row keeps its id even when the content at that
     * index changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateItemBinding(parent: ViewGroup): ViewBinding {
        return PopupActionItemBinding.inflate(inflater, parent)
    }

    /**
     * Each row gets a MenuItemClickListener holding this adapter, the holder and the popup.
     */
    override fun onBindCommon(holder: BindingViewHolder, binding: ViewBinding) {
        holder.itemView.setOnClickListener(MenuItemClickListener(this, holder, popup))
    }

    override fun onBindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any?, payloads: MutableList<Any?>) {
        val binding = binding as PopupActionItemBinding
        val entry = item as PopupActionItem
        val icon = entry.icon
        val textView = binding.textView

        binding.root.apply {
            isEnabled = entry.enabled
            // Disabled rows stay visible but are dimmed to 38% opacity.
            alpha = if (entry.enabled) 1f else 0.38f
        }

        val title = entry.title
        textView.text = title

        // Items whose value is in selectedKeys tint both icon and check with the error color; all
        // other items use the primary text color.
        val tint = if (popup.selectedKeys.contains(entry.value)) context.color(R.color.error) else context.color(R.color.primaryText)

        // Both branches set every layout property because RecyclerView reuses row views, and a row
        // bound in one mode must not keep values from the other.
        if (popup.recyclerEnabled) {
            binding.root.apply {
                layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                minimumHeight = 45f.dp.toInt()
                setPadding(16f.dp.toInt(), 0, 16f.dp.toInt(), 0)

                background = this@MenuItemAdapter.context.getDrawable(R.drawable.selector_menu_item_bg)
            }
            textView.apply {
                // Zero width with weight 1 lets the title fill the space between icon and check,
                // so the row spans the width computed in setItems.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
                minHeight = 45f.dp.toInt()
                minWidth = 0
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, 0, 0, 0)
                background = null
            }
        } else {
            binding.root.apply {
                layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                minimumHeight = 0
                setPadding(0, 0, 0, 0)
                background = null
            }
            textView.apply {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT; weight = 0f }
                minHeight = 0
                minWidth = 0
                gravity = Gravity.CENTER
                setPadding(5f.dp.toInt(), 5f.dp.toInt(), 5f.dp.toInt(), 5f.dp.toInt())
                // selectableItemBackground is resolved from the theme to give the compact text the
                // standard pressed-state background.
                val outValue = TypedValue()
                this@MenuItemAdapter.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                setBackgroundResource(outValue.resourceId)
            }
        }
        // ---- Icon ----
        val iconView = binding.ivIcon
        if (icon != null) {
            iconView.setImageDrawable(icon)
            icon.tint(tint)
            iconView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the empty icon slot when some other row has an icon, so titles align
            // and match the icon width reserved in setItems; otherwise GONE removes the slot.
            if (popup.recyclerEnabled && popup.hasIcons) {
                iconView.setImageDrawable(null)
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.setImageDrawable(null)
                iconView.visibility = View.GONE
            }
        }
        // ---- Check indicator ----
        val checkView = binding.ivCheckEnd
        if (entry.checked) {
            checkView.setImageResource(R.drawable.ic_check)
            checkView.drawable?.tint(tint)
            checkView.visibility = View.VISIBLE
        } else if (popup.recyclerEnabled && popup.hasSelection) {
            checkView.setImageDrawable(null)
            checkView.visibility = View.INVISIBLE
        } else {
            checkView.setImageDrawable(null)
            checkView.visibility = View.GONE
        }
    }
}
