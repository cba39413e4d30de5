package lists;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.ContextAdapter;

/** A rule list's adapter whose item menu offers to top, to bottom and delete (MultiLambda[12]). */
public abstract class ItemListAdapter<VH extends RecyclerView.ViewHolder> extends ContextAdapter<VH> {
    protected ItemListAdapter(Context context) {
        super(context);
    }
}
