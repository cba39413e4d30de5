package app.chapterlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.ui.binding.ChapterListItemBinding;

/**
 * The contents list: one item_chapter_list row per chapter or volume title (ChapterListItem). The
 * selected row (the chapter being read) is shown selected and checked; a volume row shows its
 * arrow, turned down while open. A tap goes to the listener.
 */
public class ChapterListAdapter extends ItemAdapter<ChapterListAdapter.RowHolder> {
    private int selectedPosition = RecyclerView.NO_POSITION;

    /** Hears a tap on a row. */
    public interface Listener {
        void onRowClick(ChapterListItem item);
    }

    public Listener listener;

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
        return new RowHolder(ChapterListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ChapterListItem item = (ChapterListItem) items.get(position);
        ChapterListItemBinding binding = holder.binding;
        boolean selected = position == selectedPosition;
        binding.tvChapterName.setText(item.getTitle());
        binding.tvChapterName.setSelected(selected);
        binding.ivChecked.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.ivLocked.setVisibility(View.GONE);
        if (item instanceof VolumeRowItem) {
            VolumeRowItem volume = (VolumeRowItem) item;
            binding.ivVolumeArrow.setVisibility(View.VISIBLE);
            binding.ivVolumeArrow.setRotation(volume.collapsed ? 0 : 90);
            binding.tvTag.setText(String.valueOf(volume.childCount));
        } else {
            binding.ivVolumeArrow.setVisibility(View.INVISIBLE);
            binding.tvTag.setText(null);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onRowClick(item);
            }
        });
    }

    /** One row's binding. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ChapterListItemBinding binding;

        public RowHolder(ChapterListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
