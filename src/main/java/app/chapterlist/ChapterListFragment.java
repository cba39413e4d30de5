package app.chapterlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.Bookmark;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents screen's list fragment: its chapters, grouped under their volumes (a volume row's
 * tap opens or closes it), scrolled to the current chapter; and its bookmarks. A click on a
 * bookmark ends the screen with the bookmark's chapter index and position as its result, so the
 * reader opens there; a chapter's tap goes to the activity when it is a ChapterListener.
 */
public class ChapterListFragment extends BookmarkListener implements ChapterListAdapter.Listener {
    /** The contents list's adapter, and its layout manager once the list is shown. */
    private final ChapterListAdapter adapter = new ChapterListAdapter();
    public LinearLayoutManager layoutManager;
    /** The book's current chapter index, marked in the list. */
    public int durChapterIndex;
    /** The volume tree and rows of the chapters shown. */
    public final ChapterListState state = new ChapterListState();
    /** The running title search (app/bridge/DispatchHolder kind 3), cancelled when a newer one starts. */
    public kotlinx.coroutines.Job searchJob;

    /** The screen a chapter's tap opens the chapter in. */
    public interface ChapterListener {
        void openChapter(BookChapter chapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Shows the book's chapters. */
    public void setChapters(List<BookChapter> chapters) {
        state.setChapters(chapters, durChapterIndex, false, false);
        updateList(null);
    }

    /**
     * Refreshes the list with the current chapter marked and in view; searchKey is the filter
     * text (null for none), which keeps the chapter rows whose titles hold it.
     */
    public void updateList(String searchKey) {
        ArrayList<ChapterListItem> rows = state.buildItems(durChapterIndex);
        adapter.getItems().clear();
        for (ChapterListItem row : rows) {
            if (searchKey == null || searchKey.isEmpty() || row.getTitle().contains(searchKey)) {
                adapter.getItems().add(row);
            }
        }
        int position = searchKey == null || searchKey.isEmpty() ? state.positionOf(durChapterIndex) : -1;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        if (position >= 0 && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public ChapterListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRowClick(ChapterListItem item) {
        if (item instanceof VolumeRowItem) {
            Integer index = item.getChapter().getIndex();
            if (!state.collapsedIndices.remove(index)) {
                state.collapsedIndices.add(index);
            }
            updateList(null);
        } else if (getActivity() instanceof ChapterListener) {
            ((ChapterListener) getActivity()).openChapter(item.getChapter());
        }
    }

    /** A highlight picked: the screen ends with its chapter and place, as for a bookmark. */
    @Override
    public void onHighlightClick(io.legado.app.data.entities.BookHighlight highlight) {
        onBookmarkClick(new Bookmark(highlight.getTime(), highlight.getBookName(), highlight.getBookAuthor(),
                highlight.getChapterIndex(), highlight.getChapterPos(), highlight.getChapterName(), highlight.getBookText(), ""));
    }

    @Override
    public void onBookmarkClick(Bookmark bookmark) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("index", bookmark.getChapterIndex());
        result.putExtra("chapterPos", bookmark.getChapterPos());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
