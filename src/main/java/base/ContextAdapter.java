package base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the app's list adapters that keep the Context they were made with (for menus and strings). */
public abstract class ContextAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;

    protected ContextAdapter(Context context) {
        this.context = context;
    }
}
