package app.listener;

import android.view.View;

import app.adapter.HeaderFooterAdapter2;

/**
 * Long click on an adapter's row. Kind 5 (the text menu's rows, app/reader/TextItemAdapter) takes
 * the long press and does nothing more with it, so a held entry is not picked.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final HeaderFooterAdapter2 adapter;
    public final int kind;

    public ItemLongClickListener(HeaderFooterAdapter2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
