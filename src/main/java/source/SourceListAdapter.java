// The list of book sources of a BookSourceHolder screen: one checkable row per source, the one named selectedName
// checked; tapping a row makes it the holder's selected source.
package source;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SourceListAdapter extends RecyclerView.Adapter<SourceListAdapter.Holder> {
    public final Context context;
    public final BookSourceHolder holder;
    /**
     * The adapter's own list. setItems replaces its contents with the entries of the given list
     * and redraws every row.
     */
    private final List<SourceItem> items = new ArrayList<>();
    private String selectedName;

    public SourceListAdapter(Context context, String selectedName, BookSourceHolder holder) {
        this.context = context;
        this.selectedName = selectedName;
        this.holder = holder;
    }

    public void setItems(List<SourceItem> sources) {
        items.clear();
        items.addAll(sources);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(context);
        view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        // The 12dp padding is converted to pixels by screen density and the fraction is truncated.
        // For example, density 2.0 gives 24 px on each side, and density 1.5 gives 18 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {
        SourceItem item = items.get(position);
        CheckedTextView view = (CheckedTextView) viewHolder.itemView;
        view.setText(item.getName());
        // Rows are matched by name, so two sources sharing the selected name would both show
        // checked. A source with a null name is never checked.
        view.setChecked(item.getName() != null && item.getName().equals(selectedName));
        // The listener is set on every bind because rows are recycled for other positions. A tap
        // stores the name, passes the item to the holder, and redraws all rows so the previously
        // checked one clears.
        view.setOnClickListener(v -> {
            selectedName = item.getName();
            holder.setSelectedItem(item);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A plain view holder whose item view is the CheckedTextView itself; onBindViewHolder casts it
     * back.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(CheckedTextView view) {
            super(view);
        }
    }
}
