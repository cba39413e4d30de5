// All bookmarks, opened from the "my" page: a row a bookmark (book, chapter, marked text). Its menu exports them into
// a folder picked through HandleFileActivity, as JSON (request code 1) or Markdown (request code 2), as the
// pick result handler (app/dispatch/ActionDispatcher, kind 24) sends them to BookmarkViewModel.
package io.legado.app.ui.book.bookmark;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.ActionDispatcher;
import app.ui.dispatch.PickResult;
import bookmark.BookmarkViewModel;
import com.moread.reader.R;
import io.legado.app.data.entities.Bookmark;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class AllBookmarkActivity extends AppCompatActivity {
    /** Read by compiled callers only to make sure the class is initialised. */
    public static int initFlag;
    public final Lazy<BookmarkViewModel> viewModelLazy = LazyKt.lazy(() -> new BookmarkViewModel(this));
    public ActivityResultLauncher<Function1> exportDir;
    /** The request code of the export that waits for the folder picker: 1 JSON, 2 Markdown. */
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.all_bookmark);
        ListView list = new ListView(this);
        list.setId(R.id.recycler_view);
        list.setAdapter((app.ui.bookmark.BookmarkAdapter) new app.ui.factory.ProviderSupplier(this, 26).invoke());
        setContentView(list);
        exportDir = registerForActivityResult(new io.legado.app.ui.file.HandleFileActivity.Contract(), this::onPicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menu_export_bookmark, 0, R.string.export_bookmark_json);
        menu.add(0, R.id.menu_export_bookmark_md, 0, R.string.export_bookmark_md);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_export_bookmark || item.getItemId() == R.id.menu_export_bookmark_md) {
            requestCode = item.getItemId() == R.id.menu_export_bookmark ? 1 : 2;
            exportDir.launch(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Request codes 1 and 2 export in mode 0 (JSON) and 1 (Markdown); a cancelled pick exports nothing. */
    private void onPicked(Uri uri) {
        new ActionDispatcher(this, 24).handleResult(new PickResult(requestCode, uri));
    }
}
