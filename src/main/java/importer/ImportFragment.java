// The screen that imports book files from the device into the bookshelf.
package importer;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.parse.SafDocument;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;

public class ImportFragment extends Fragment {
    /** Stores the file doc (at path) on the shelf as a local book, off the main thread; tells the user. */
    public void importFile(SafDocument doc, String path) {
        android.content.Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            String name = doc.name;
            int dot = name.lastIndexOf('.');
            long now = System.currentTimeMillis();
            Book book = new Book();
            book.setBookUrl(path);
            book.setOrigin("loc_book");
            book.setOriginName(name);
            book.setName(dot > 0 ? name.substring(0, dot) : name);
            book.setLatestChapterTime(now);
            book.setDurChapterTime(now);
            AppDatabaseKt.getAppDb().getBookDao().insert(book);
            new Handler(Looper.getMainLooper()).post(() ->
                    app.parse.ToastUtils.showTextToast(context, "Added to the bookshelf: " + book.getName(), Toast.LENGTH_SHORT));
        }, "importFile").start();
    }
}
