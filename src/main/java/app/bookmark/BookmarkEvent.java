package app.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Bookmark;

/**
 * The dialog that edits one bookmark, opened by a long press in the bookmark list; position is the
 * bookmark's row in that list. It shows the bookmarked text and edits the bookmark's note (content), saved on save.
 */
public class BookmarkEvent extends DialogFragment {
    public final Bookmark bookmark;
    public final int position;

    public BookmarkEvent(Bookmark bookmark, int position) {
        this.bookmark = bookmark;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(requireContext());
        text.setText(bookmark.getChapterName() + "\n" + bookmark.getBookText());
        root.addView(text);
        EditText content = new EditText(requireContext());
        content.setId(com.moread.reader.R.id.edit_view);
        content.setText(bookmark.getContent());
        root.addView(content);
        Button save = new Button(requireContext());
        save.setText(com.moread.reader.R.string.save);
        save.setOnClickListener(v -> {
            bookmark.setContent(content.getText().toString());
            // The bookmarks insert replaces the row with the same time.
            new Thread(() -> androidx.room.util.DBUtil.performBlocking(AppDatabaseKt.getAppDb(), false, true, connection -> {
                new app.core.InsertAdapter(5).e(connection, new Object[]{bookmark});
                return null;
            }), "saveBookmark").start();
            dismiss();
        });
        root.addView(save);
        return root;
    }
}
