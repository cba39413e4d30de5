package entries;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.ContextAdapter;

/** An entry list's adapter whose item menu offers to top, to bottom and delete (MultiLambda[28]). */
public abstract class EntryListAdapter<VH extends RecyclerView.ViewHolder> extends ContextAdapter<VH> {
    protected EntryListAdapter(Context context) {
        super(context);
    }
}
