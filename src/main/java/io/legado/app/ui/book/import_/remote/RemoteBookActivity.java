// The remote books screen (ui/owner/AwaitDeferredCoroutine case 2 opens one of its books). Written so far: opening a
// remote book that is already on the bookshelf in the reader; nothing in the tree lists a remote folder or opens this
// screen.
package io.legado.app.ui.book.import_.remote;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.model.remote.RemoteBook;
import io.legado.app.ui.book.read.ReadBookActivity;

public class RemoteBookActivity extends AppCompatActivity {
    /** The request code of the screen's results. */
    public static final int stable = 0;

    public void openRemoteBook(RemoteBook remoteBook) {
        Book book = AppDatabaseKt.getAppDb().getBookDao().getBook(remoteBook.path);
        if (book != null) {
            startActivity(new Intent(this, ReadBookActivity.class).putExtra("bookUrl", book.getBookUrl()));
        }
    }
}
