package app.chapterlist;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.legado.app.data.entities.Bookmark;

/**
 * The contents screen's list fragment: its chapters and its bookmarks. A click on a bookmark ends
 * the screen with the bookmark's chapter index and position as its result, so the reader opens
 * there.
 */
public class ChapterListFragment extends BookmarkListener {
    /** The contents list's adapter, and its layout manager once the list is shown. */
    private final ChapterListAdapter adapter = new ChapterListAdapter();
    public LinearLayoutManager layoutManager;
    /** The book's current chapter index, marked in the list. */
    public int durChapterIndex;

    /** Refreshes the list with the current chapter marked; searchKey is the filter text (null for none). */
    public void updateList(String searchKey) {
        adapter.setSelectedPosition(durChapterIndex);
        adapter.notifyDataSetChanged();
    }

    public ChapterListAdapter getAdapter() {
        return adapter;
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
