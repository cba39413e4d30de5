package importbook;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.epub.model.EpubMetadata;
import app.epub.reader.EpubMetadataReader;
import app.parse.FileUtils;
import app.ui.binding.ImportBookItemBinding;
import app.ui.binding2.ViewBindingLambda;
import app.ui.factory.ItemStatus;
import com.moread.reader.R;
import databinding.ActivityImportBookBinding;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.file.HandleFileActivity;
import kotlin.jvm.functions.Function1;
import io.ArchiveExtractor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The local book import screen (binding: ViewBindingLambda kind 6): the TXT and EPUB books of a picked folder
 * (the books folder of setting defaultBookTreeUri, else picked through HandleFileActivity and remembered there), each with its status (new, or already on the shelf), checked by a tap and
 * imported to the shelf from the menu; the folder's sub-folders open by a tap, "back" goes up, and the menu's scan
 * lists the books of all sub-folders at once. A zip, rar or 7z
 * archive opens by a tap to the list of its books (io/ArchiveExtractor); the one picked is extracted into the
 * app's books folder and imported.
 */
public class ImportBookActivity extends AppCompatActivity {
    /** One file of the folder shown, its status and whether it is checked. */
    static final class Item {
        final File file;
        ItemStatus status;
        boolean checked;

        Item(File file, ItemStatus status) {
            this.file = file;
            this.status = status;
        }
    }

    public ActivityImportBookBinding binding;
    public ActivityResultLauncher<Function1> pickerLauncher;
    /** The request code of the screen's results. */
    public static final int stable = 0;
    private final importer.ChannelHolder viewModel = new importer.ChannelHolder();
    @SuppressWarnings("unchecked")
    public final List<Item> items = viewModel.items;
    public File rootDir;
    public File currentDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityImportBookBinding) new ViewBindingLambda(this, 6).invoke();
        setContentView(binding.rootView);
        setTitle(R.string.import_local_book);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ItemAdapter());
        binding.tvGoBack.setText(R.string.go_back);
        binding.tvGoBack.setOnClickListener(v -> {
            if (currentDir != null && !currentDir.equals(rootDir)) openDir(currentDir.getParentFile());
        });
        pickerLauncher = registerForActivityResult(new HandleFileActivity.Contract(), this::onFolderPicked);
        String treeUri = FileUtils.getPrefString(this, "defaultBookTreeUri", null);
        String path = treeUri == null ? null : app.parse.AppUtils.getPath(this, Uri.parse(treeUri));
        if (path != null) {
            // The saved folder opens through the folder step (ui/owner/AwaitDeferredCoroutine case 1); a
            // folder that is gone shows the empty message and asks for another.
            new ui.owner.AwaitDeferredCoroutine(1, path, this).invoke();
        } else {
            pickerLauncher.launch(null);
        }
    }

    private void onFolderPicked(Uri uri) {
        if (uri == null) return;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : app.parse.AppUtils.getPath(this, uri);
        File dir = path != null ? new File(path) : null;
        if (dir == null || !dir.isDirectory()) {
            app.parse.ToastUtils.showTextToast(this, getString(R.string.import_folder_unreadable, uri.toString()), Toast.LENGTH_LONG);
            return;
        }
        config.AppPrefs.saveTreeUri(uri.toString());
        rootDir = dir;
        openDir(dir);
    }

    public ActivityImportBookBinding getBinding() {
        return binding;
    }

    public importer.ChannelHolder getViewModel() {
        return viewModel;
    }

    /** Lists the folder of the view model's root document. */
    public void refreshList() {
        rootDir = new File(viewModel.rootDocument.uri.getPath());
        openDir(rootDir);
    }

    /** Lists dir's sub-folders, archives and TXT and EPUB files with their status. */
    public void openDir(File dir) {
        currentDir = dir;
        binding.tvPath.setText(dir.getPath());
        items.clear();
        addEntries(dir);
        showItems();
    }

    /** Lists the archives and books of dir and all its sub-folders (the menu's scan). */
    public void scanDir(File dir) {
        currentDir = dir;
        binding.tvPath.setText(dir.getPath());
        items.clear();
        for (File file : FolderScanKt.scanFolder(dir)) {
            items.add(entry(file));
        }
        showItems();
    }

    private void addEntries(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File child : children) {
            if (child.isDirectory()) {
                items.add(new Item(child, null));
            } else if (isArchive(child.getName()) || isBookFile(child.getName())) {
                items.add(entry(child));
            }
        }
    }

    /** The row of an archive (no status) or a book file (new, or already on the shelf). */
    private Item entry(File file) {
        if (isArchive(file.getName())) return new Item(file, null);
        boolean known = AppDatabaseKt.getAppDb().getBookDao().getBook(Uri.fromFile(file).toString()) != null;
        return new Item(file, known ? ItemStatus.EXIST : ItemStatus.NEW);
    }

    private void showItems() {
        binding.tvEmptyMsg.setText(R.string.import_book_empty);
        binding.tvEmptyMsg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public static boolean isBookFile(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".txt") || lower.endsWith(".epub");
    }

    static boolean isArchive(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".zip") || lower.endsWith(".rar") || lower.endsWith(".7z");
    }

    /** Lists the books in archive; the one picked is extracted and imported. */
    public void openArchive(File archive) {
        List<String> names;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(archive, ParcelFileDescriptor.MODE_READ_ONLY)) {
            names = ArchiveExtractor.INSTANCE.listEntries(fd, name -> isBookFile((String) name));
        } catch (Exception e) {
            app.parse.ToastUtils.showTextToast(this, archive.getName() + ": " + e.getLocalizedMessage(), Toast.LENGTH_LONG);
            return;
        }
        String[] entries = names.toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(archive.getName())
                .setItems(entries, (dialog, which) -> importFromArchive(archive, entries[which]))
                .show();
    }

    private void importFromArchive(File archive, String entry) {
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "books");
        dir.mkdirs();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(archive, ParcelFileDescriptor.MODE_READ_ONLY)) {
                List<File> files = ArchiveExtractor.INSTANCE.extractEntries(fd, dir, name -> entry.equals(name));
                if (files.isEmpty()) throw new IOException(entry + " is not in " + archive.getName());
                importFile(files.get(0));
                message = getString(R.string.import_done, 1);
            } catch (Exception e) {
                message = getString(R.string.import_done, 0) + "\n" + entry + ": " + e.getLocalizedMessage();
            }
            String text = message;
            main.post(() -> app.parse.ToastUtils.showTextToast(this, text, Toast.LENGTH_LONG));
        }, "importArchive").start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.import_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_select_folder) {
            pickerLauncher.launch(null);
        } else if (id == R.id.menu_scan_folder) {
            if (currentDir != null) scanDir(currentDir);
        } else if (id == R.id.menu_select_all) {
            for (Item entry : items) entry.checked = entry.status == ItemStatus.NEW;
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        } else if (id == R.id.menu_import) {
            importChecked();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Imports the checked files off the main thread; each file that can't be imported is reported. */
    private void importChecked() {
        List<File> files = new ArrayList<>();
        for (Item entry : items) if (entry.checked) files.add(entry.file);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> failures = new ArrayList<>();
            int added = 0;
            for (File file : files) {
                try {
                    importFile(file);
                    added++;
                } catch (IOException e) {
                    failures.add(file.getName() + ": " + e.getLocalizedMessage());
                }
            }
            int count = added;
            main.post(() -> {
                String message = getString(R.string.import_done, count);
                if (!failures.isEmpty()) message += "\n" + String.join("\n", failures);
                app.parse.ToastUtils.showTextToast(this, message, Toast.LENGTH_LONG);
                for (Item entry : items) {
                    if (entry.checked && AppDatabaseKt.getAppDb().getBookDao().getBook(Uri.fromFile(entry.file).toString()) != null) {
                        entry.status = ItemStatus.EXIST;
                    }
                    entry.checked = false;
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            });
        }, "importBook").start();
    }

    /**
     * Stores file on the shelf as a local book (origin loc_book, its file Uri as the book URL): a TXT book under its
     * file name, an EPUB book under its OPF's title, author and description. An empty or unreadable file is an
     * IOException and nothing is stored.
     */
    public static Book importFile(File file) throws IOException {
        if (!file.canRead()) throw new IOException("cannot be read");
        if (file.length() == 0) throw new IOException("the file is empty");
        String name = file.getName();
        long now = System.currentTimeMillis();
        Book book = new Book();
        book.setBookUrl(Uri.fromFile(file).toString());
        book.setOrigin("loc_book");
        book.setOriginName(name);
        book.setName(name.substring(0, name.lastIndexOf('.')));
        if (name.toLowerCase(Locale.ROOT).endsWith(".epub")) {
            EpubMetadata metadata = EpubMetadataReader.read(file).metadata();
            book.setName(metadata.title);
            book.setAuthor(String.join(", ", metadata.creators));
            book.setIntro(metadata.description);
        }
        book.setLatestChapterTime(now);
        book.setDurChapterTime(now);
        AppDatabaseKt.getAppDb().getBookDao().insert(book);
        return book;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImportBookItemBinding row = ImportBookItemBinding.inflate(getLayoutInflater(), parent);
            return new RecyclerView.ViewHolder(row.root) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImportBookItemBinding row = new ImportBookItemBinding((android.widget.LinearLayout) holder.itemView,
                    holder.itemView.findViewById(R.id.cb_select), holder.itemView.findViewById(R.id.iv_icon),
                    holder.itemView.findViewById(R.id.ll_brief), holder.itemView.findViewById(R.id.tv_date),
                    holder.itemView.findViewById(R.id.tv_name), holder.itemView.findViewById(R.id.tv_size),
                    holder.itemView.findViewById(R.id.tv_tag));
            Item item = items.get(position);
            File file = item.file;
            row.name.setText(file.getName());
            boolean dir = item.status == null;
            boolean archive = dir && !file.isDirectory();
            row.brief.setVisibility(dir ? View.GONE : View.VISIBLE);
            row.checkBox.setVisibility(item.status == ItemStatus.NEW ? View.VISIBLE : View.INVISIBLE);
            row.checkBox.setChecked(item.checked);
            if (!dir) {
                row.tag.setText(item.status == ItemStatus.NEW ? R.string.import_status_new : R.string.import_status_exist);
                row.size.setText(Formatter.formatFileSize(ImportBookActivity.this, file.length()));
                row.date.setText(DateFormat.format("yyyy-MM-dd", file.lastModified()));
            }
            row.root.setOnClickListener(v -> {
                if (archive) {
                    openArchive(file);
                } else if (dir) {
                    openDir(file);
                } else if (item.status == ItemStatus.NEW) {
                    item.checked = !item.checked;
                    row.checkBox.setChecked(item.checked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
