// Callbacks of the book details and skin screens, by kind. 6: the folder pick of a bottom-bar skin export (owner the
// skin's name, payload its zip): a folder is asked for, and the zip waits for it (BottomBarSkinActivity.pendingExport). 27: an archive (zip, rar or 7z) was downloaded (its Uri) — the user
// picks a file in it (listed through io/ArchiveExtractor), which is imported and the book handed to the callback. 29: the dialog button that opens a file the app
// cannot read with another app.
package app.dispatch2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.moread.reader.R;

import bookfile.FileEntry;
import io.legado.app.ui.book.info.BookInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.ParcelFileDescriptor;

import io.ArchiveExtractor;

import java.util.List;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public LambdaDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 6: {
                files.FilePickerParams params = (files.FilePickerParams) arg;
                params.mode = 0;
                params.title = owner + ".zip";
                io.legado.app.ui.config.BottomBarSkinActivity.pendingExport = new kotlin.Pair<>((String) owner, (byte[]) payload);
                return Unit.INSTANCE;
            }
            case 27: {
                BookInfoActivity activity = (BookInfoActivity) owner;
                Function1 callback = (Function1) payload;
                Uri archive = (Uri) arg;
                List<String> names;
                try (ParcelFileDescriptor fd = activity.getContentResolver().openFileDescriptor(archive, "r")) {
                    names = ArchiveExtractor.INSTANCE.listEntries(fd, name -> true);
                } catch (Exception e) {
                    Toast.makeText(activity, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                }
                String[] items = names.toArray(new String[0]);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.archive_pick_file)
                        .setItems(items, (dialog, which) -> activity.getViewModel().importBookFile(archive, items[which],
                                book -> {
                                    if (callback != null) callback.invoke(book);
                                    return Unit.INSTANCE;
                                }))
                        .show();
                return Unit.INSTANCE;
            }
            case 29: {
                BookInfoActivity activity = (BookInfoActivity) owner;
                FileEntry file = (FileEntry) payload;
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file.url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown callback kind " + kind);
        }
    }
}
