// The bookmarks' model behind AllBookmarkActivity: all bookmarks (by book, chapter and position), and their export
// into a picked folder as bookmark.json (mode 0) or as bookmark.md (mode 1, one heading a book, then its chapters).
package bookmark;

import android.content.Context;
import android.net.Uri;

import androidx.room.util.DBUtil;
import app.core.DatabaseQuery;
import app.parse.GsonProvider;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Bookmark;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class BookmarkViewModel {
    private final Context context;

    public BookmarkViewModel(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public List<Bookmark> getAll() {
        return (List<Bookmark>) DBUtil.performBlocking(AppDatabaseKt.getAppDb(), true, false, new DatabaseQuery(2));
    }

    /** Writes all bookmarks into the folder dir (a file path or a document tree); gives where they went. */
    public String exportBookmark(Uri dir, int mode) throws IOException {
        List<Bookmark> bookmarks = getAll();
        String name;
        String text;
        if (mode == 0) {
            name = "bookmark.json";
            text = GsonProvider.gson.toJson(bookmarks);
        } else {
            name = "bookmark.md";
            StringBuilder md = new StringBuilder();
            String book = null;
            for (Bookmark mark : bookmarks) {
                String title = mark.getBookName() + " " + mark.getBookAuthor();
                if (!title.equals(book)) {
                    md.append("## ").append(title).append("\n\n");
                    book = title;
                }
                md.append("#### ").append(mark.getChapterName()).append("\n\n");
                if (!mark.getBookText().isEmpty()) md.append("> ").append(mark.getBookText()).append("\n\n");
                if (!mark.getContent().isEmpty()) md.append(mark.getContent()).append("\n\n");
            }
            text = md.toString();
        }
        return new files.FileBody(text.getBytes(StandardCharsets.UTF_8), name, mode == 0 ? "application/json" : "text/markdown")
                .writeInto(context, dir);
    }
}
