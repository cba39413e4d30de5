// The screen that a TXT or EPUB file opened or shared from another app lands on (the manifest's file association):
// a book already on the shelf under that file opens in the reader; any other is imported first (a content Uri is
// copied into the app's books folder). An empty or unreadable file is reported and nothing is stored.
package io.legado.app.ui.association;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import importbook.ImportBookActivity;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileAssociationActivity extends AppCompatActivity {
    /** What the screen does with a file handed to it (SwitchTask 9): importFile, then the reader. */
    public final ViewModel viewModel = new ViewModel();

    public final class ViewModel {
        public void handleUri(Uri uri) {
            try {
                importFile(null, uri);
            } catch (IOException e) {
                app.parse.ToastUtils.showTextToast(FileAssociationActivity.this, uri.getLastPathSegment() + ": " + e.getLocalizedMessage(), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData() != null ? intent.getData() : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            new app.misc.SwitchTask(9, this, uri).invoke();
        }
        finish();
    }

    /** Opens the book file at contentUri, importing it first (into storageUri's folder, or the app's) when unknown. */
    public void importFile(Uri storageUri, Uri contentUri) throws IOException {
        File file;
        if ("file".equals(contentUri.getScheme())) {
            file = new File(contentUri.getPath());
        } else {
            File dir = storageUri != null && "file".equals(storageUri.getScheme()) ? new File(storageUri.getPath())
                    : new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "books");
            dir.mkdirs();
            file = new File(dir, new File(contentUri.getLastPathSegment()).getName());
            try (InputStream in = getContentResolver().openInputStream(contentUri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("cannot be read");
                in.transferTo(out);
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            if (file.length() == 0) {
                file.delete();
                throw new IOException("the file is empty");
            }
        }
        Book book = AppDatabaseKt.getAppDb().getBookDao().getBook(Uri.fromFile(file).toString());
        if (book == null) book = ImportBookActivity.importFile(file);
        startActivity(new Intent(this, ReadBookActivity.class).putExtra("bookUrl", book.getBookUrl()));
    }
}
