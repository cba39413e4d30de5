// The cache/export screen: the shelf's books, each with its chapter count and export state. A tap asks for the
// export format (the exportType preference: 0 TXT, 1 EPUB) and a folder (through HandleFileActivity) (remembered under exportKey), then starts
// ExportBookService for the book.
package io.legado.app.ui.book.cache;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.parse.FileUtils;
import com.moread.reader.R;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.service.ExportBookService;
import io.legado.app.ui.file.HandleFileActivity;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class CacheActivity extends AppCompatActivity {
    /** The preference under which the export folder picked last is kept. */
    public final String exportKey = "exportBookPath";
    public final List<Book> books = new ArrayList<>();
    public ActivityResultLauncher<Function1> exportDir;
    /** The position of the book whose export waits for the folder picker. */
    private int exportPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_book);
        setTitle(R.string.cache_export);
        try {
            books.addAll(kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.first(AppDatabaseKt.getAppDb().getBookDao().flowAll(), continuation)));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BookAdapter());
        exportDir = registerForActivityResult(new HandleFileActivity.Contract(), uri -> {
            if (uri == null || exportPosition < 0) return;
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            FileUtils.putPref(this, exportKey, path);
            startExport(exportPosition, path);
        });
    }

    /** Asks for the format, then the folder, to export the book at position. */
    private void export(int position) {
        String[] formats = {"TXT", "EPUB"};
        new AlertDialog.Builder(this)
                .setTitle(books.get(position).getName())
                .setItems(formats, (dialog, which) -> {
                    FileUtils.putIntPref(this, which, "exportType");
                    exportPosition = position;
                    exportDir.launch(null);
                })
                .show();
    }

    /** The custom export (enableCustomExport with EPUB chosen) of the book at position: the whole book, as the standard export. */
    public void startCustomExport(int position, String path) {
        startExport(position, path);
    }

    /** Starts the export of the book at position into the folder at path, in the chosen format. */
    public void startExport(int position, String path) {
        Book book = books.get(position);
        String type = FileUtils.getPrefInt(this, 0, "exportType") == 1 ? "epub" : "txt";
        startService(new Intent(this, ExportBookService.class)
                .putExtra("bookUrl", book.getBookUrl()).putExtra("path", path).putExtra("type", type));
    }

    private final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_download, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Book book = books.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(book.getName());
            int chapters = AppDatabaseKt.getAppDb().getChapterDao().onSaveInstanceState(book.getBookUrl());
            Object state = ExportBookService.exportStates.get(book.getBookUrl());
            ((TextView) holder.itemView.findViewById(R.id.tv_download)).setText(
                    getString(R.string.cache_chapters, chapters) + (state != null ? " · " + state : ""));
            holder.itemView.setOnClickListener(v -> export(position));
        }

        @Override
        public int getItemCount() {
            return books.size();
        }
    }
}
