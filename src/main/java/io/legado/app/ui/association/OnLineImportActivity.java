// The screen that an import link opened in the app lands on (the manifest's moread://import/<kind>?src=<url>):
// it downloads src and imports what the link names: book sources (kind bookSource: one source or a JSON list,
// saved through BookSourceDao), or a TXT or EPUB book (any other kind: saved into the app's books folder and put
// on the shelf as a local import does). Its outcome, or the error, shows in a dialog (V) that closes the screen.
package io.legado.app.ui.association;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.parse.GsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.moread.reader.R;
import importbook.ImportBookActivity;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OnLineImportActivity extends AppCompatActivity {
    /** The class, as the method references to V (DispatchReference 2-5) read it. */
    public static final Class<OnLineImportActivity> g = OnLineImportActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        String src = link != null ? link.getQueryParameter("src") : null;
        if (src == null) {
            V(getString(R.string.online_import_error), getString(R.string.online_import_no_src));
            return;
        }
        String kind = link.getLastPathSegment();
        new Thread(() -> {
            try {
                String message = importFrom(kind, src);
                runOnUiThread(() -> V(getString(R.string.online_import), message));
            } catch (Exception e) {
                runOnUiThread(() -> V(getString(R.string.online_import_error), src + ": " + e.getLocalizedMessage()));
            }
        }).start();
    }

    /** Downloads src and imports it as kind names; gives what was imported. */
    private String importFrom(String kind, String src) throws IOException {
        byte[] bytes;
        try (Response response = uj.HttpHelperKt.getOkHttpClient().newCall(new Request.Builder().url(src).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            bytes = response.body().bytes();
        }
        if ("bookSource".equals(kind)) {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            BookSource[] sources = json.isJsonArray() ? GsonProvider.gson.fromJson(json, BookSource[].class)
                    : new BookSource[] {GsonProvider.gson.fromJson(json, BookSource.class)};
            AppDatabaseKt.getAppDb().getBookSourceDao().insert(sources);
            return getString(R.string.online_import_sources, sources.length);
        }
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "books");
        dir.mkdirs();
        File file = new File(dir, new File(Uri.parse(src).getPath()).getName());
        Files.write(file.toPath(), bytes);
        Book book = ImportBookActivity.importFile(file);
        return getString(R.string.online_import_book, book.getName());
    }

    /** Shows title and msg; the screen closes with the dialog. */
    public void V(String title, String msg) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
