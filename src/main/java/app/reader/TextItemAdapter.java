/*
 * Adapter for single-text rows in a TextActionMenu list. onCreateItemBinding inflates item_text
 * into a binding. onBindCommon styles each row and wires its click and long-click listeners.
 * onBindItem writes the item's e field into the row.
 */
package app.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.actionmenu.MenuItemClickListener;
import app.listener.ItemLongClickListener;
import app.ui.binding.DoubleTextBinding;
import app.util.ErrorReporter;
import app.view.ViewStyles;

import java.util.List;

public final class TextItemAdapter extends HeaderFooterAdapter2 {
    public final TextActionMenu host;

    public TextItemAdapter(TextActionMenu ic_sort, Context context) {
        super(context);
        this.host = ic_sort;
    }

    @Override
    public final void onBindCommon(BindingViewHolder holder, binding.ViewHolder itemBinding) {
        View itemView = holder.itemView;
        ViewStyles.applyItemBackground(itemView);
        // MenuItemClickListener kind 10 gets the adapter, the holder and the host menu; the
        // long-click listener gets only the adapter and kind 5.
        holder.itemView.setOnClickListener(new MenuItemClickListener(10, this, holder, this.host));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, 5));
    }

    @Override
    public final void onBindItem(BindingViewHolder holder, binding.ViewHolder itemBinding, Object item, List payloads) {
        DoubleTextBinding binding = (DoubleTextBinding) itemBinding;
        // item is cast to p.m; an item of any other type throws ClassCastException.
        binding.secondText.setText(((p.m) item).e);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are inserted or removed above it.
        return position;
    }

    @Override
    public final binding.ViewHolder onCreateItemBinding(ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_text, parent, false);
        TextView rootView;
        // A null inflate result is reported as a missing "rootView" and null is returned.
        // Otherwise the single TextView fills both DoubleTextBinding arguments.
        if (inflate != null) {
            rootView = (TextView) inflate;
        } else {
            ErrorReporter.reportMissingView("rootView");
            return null;
        }
        DoubleTextBinding binding = new DoubleTextBinding(rootView, rootView);
        return binding;
    }
}
