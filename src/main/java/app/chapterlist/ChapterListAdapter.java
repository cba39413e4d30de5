package app.chapterlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

/**
 * The contents list: one row per chapter or volume title (ChapterListItem). The selected row (the
 * chapter being read) is shown selected.
 */
public class ChapterListAdapter extends ItemAdapter<ChapterListAdapter.RowHolder> {
    private int selectedPosition = RecyclerView.NO_POSITION;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Marks the row at position as the selected one and redraws the old and new rows. */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ChapterListItem item = (ChapterListItem) items.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setSelected(position == selectedPosition);
    }

    /** One row: the item's title. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public RowHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
