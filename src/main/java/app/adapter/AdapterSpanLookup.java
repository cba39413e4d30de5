/*
 * Span lookup for grid layouts of the two header-footer adapter types that gives every position a
 * span of 1. It reads the view type from the adapter chosen by type, but that value does not
 * change the result.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.span.SpanLookup;

public final class AdapterSpanLookup extends SpanLookup {
    public final int type;
    public final RecyclerView.Adapter adapter;

    public AdapterSpanLookup(RecyclerView.Adapter adapter, int i) {
        super(4, false);
        this.type = i;
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int i = this.type;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                ((HeaderFooterAdapter) adapter).getItemViewType(position);
                break;
            default:
                ((HeaderFooterAdapter2) adapter).getItemViewType(position);
                break;
        }
        return 1;
    }
}
