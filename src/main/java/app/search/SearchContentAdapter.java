package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.BookChangeEvent;

import java.util.ArrayList;

/**
 * The results of a search inside a book's text, one row per hit (its text shown). It has no header
 * rows. When the book changes, the results belong to the old book and are dropped.
 */
public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.ResultHolder> {
    public final ArrayList<Object> items = new ArrayList<>();
    /** Told of the row picked, or null. */
    public java.util.function.Consumer<Object> onItemClick;

    public int getHeaderCount() {
        return 0;
    }

    /** Drops every result row. */
    public synchronized void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Drops the results of the previous book. */
    public synchronized void handleEvent(BookChangeEvent event) {
        if (!items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new ResultHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        Object item = items.get(position);
        holder.text.setText(String.valueOf(item));
        holder.text.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.accept(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One result row. */
    public static final class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ResultHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
