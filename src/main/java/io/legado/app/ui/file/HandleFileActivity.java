// The screen through which the app asks for a file or folder (or exports one): the system pickers for a folder, a
// document of given types and an image; an in-app picker over the device's storage as a fallback; the chosen Uri
// is returned as the screen's result. The export (intent extras fileName, fileData or fileBytes, contentType) is
// exportInfo. Started (Contract: extras mode 0 folder / 1 file / 2 image, title, allowExtensions), it offers the
// ways to pick; the one chosen goes to app/callback/ChannelLambda kind 7.
package io.legado.app.ui.file;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ChannelLambda;
import app.menu.MenuEntry;
import com.moread.reader.R;
import files.FilePickerParams;
import files.HandleFileViewModel;
import app.ui.dispatch.FolderPickerDialog;
import io.legado.app.ui.rss.read.FolderPicker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HandleFileActivity extends AppCompatActivity {
    /** Picks a document of the given MIME types (ACTION_OPEN_DOCUMENT). */
    static final class OpenDocument extends ActivityResultContract<String[], Uri> {
        @Override
        public Intent createIntent(Context context, String[] mimeTypes) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    /** Picks an image (ACTION_GET_CONTENT image/*). */
    static final class PickImage extends ActivityResultContract<Void, Uri> {
        @Override
        public Intent createIntent(Context context, Void input) {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    /** Starts this screen to pick as the FilePickerParams set-up block given asks; the result is the Uri picked. */
    public static final class Contract extends ActivityResultContract<Function1, Uri> {
        @Override
        public Intent createIntent(Context context, Function1 input) {
            FilePickerParams params = new FilePickerParams();
            if (input != null) input.invoke(params);
            return new Intent(context, HandleFileActivity.class).putExtra("mode", params.mode)
                    .putExtra("title", params.title).putExtra("allowExtensions", params.allowExtensions);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    public final Lazy viewModelLazy = LazyKt.lazy(() -> new HandleFileViewModel(this));
    public ActivityResultLauncher<Void> selectDirLauncher;
    public ActivityResultLauncher<String[]> selectFileLauncher;
    public ActivityResultLauncher<Void> imageLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectDirLauncher = registerForActivityResult(new FolderPicker(), this::onPicked);
        selectFileLauncher = registerForActivityResult(new OpenDocument(), this::onPicked);
        imageLauncher = registerForActivityResult(new PickImage(), this::onPicked);
        if (savedInstanceState == null) showPickers();
    }

    /** The ways to pick that the mode allows (system picker, in-app picker, the export's folder). */
    private void showPickers() {
        int mode = getIntent().getIntExtra("mode", 0);
        String[] allowExtensions = getIntent().getStringArrayExtra("allowExtensions");
        List<MenuEntry> entries = new ArrayList<>();
        if (mode == 0) {
            entries.add(new MenuEntry(0, getString(R.string.sys_folder_picker)));
            entries.add(new MenuEntry(10, getString(R.string.app_folder_picker)));
        } else if (mode == 2) {
            entries.add(new MenuEntry(4, getString(R.string.sys_image_picker)));
        } else {
            entries.add(new MenuEntry(1, getString(R.string.sys_file_picker)));
            entries.add(new MenuEntry(11, getString(R.string.app_file_picker)));
        }
        if (getExportInfo() != null) entries.add(new MenuEntry(111, getString(R.string.export_to_app_folder)));
        String[] titles = new String[entries.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = entries.get(i).title;
        String title = getIntent().getStringExtra("title");
        new AlertDialog.Builder(this)
                .setTitle(title != null ? title : getString(R.string.select_file))
                .setItems(titles, (dialog, which) -> new ChannelLambda(7, this, allowExtensions).invoke(dialog, entries.get(which), which))
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    private void onPicked(Uri uri) {
        if (uri != null) finishWithResult(new Intent().setData(uri));
        else finish();
    }

    /** Returns intent as the screen's result and closes it. */
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The export asked for (file name, data, content type), or null when the screen is not exporting. */
    public Triple getExportInfo() {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("fileName");
        Object data = intent.hasExtra("fileBytes") ? intent.getByteArrayExtra("fileBytes") : intent.getStringExtra("fileData");
        if (fileName == null || data == null) return null;
        String contentType = intent.getStringExtra("contentType");
        return new Triple(fileName, data, contentType != null ? contentType : "*/*");
    }

    /** The MIME types of the allowed file extensions for the system picker (any type when none are given). */
    public static String[] mimeTypes(String[] extensions) {
        if (extensions == null || extensions.length == 0) return new String[] {"*/*"};
        List<String> types = new ArrayList<>();
        for (String extension : extensions) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            String value = type != null ? type : "application/octet-stream";
            if (!types.contains(value)) types.add(value);
        }
        return types.toArray(new String[0]);
    }

    /** Shows the in-app picker (app.ui.dispatch.FolderPickerDialog) set up by configure (a FilePickerParams.() -> Unit). */
    public void showSelector(Function1 configure) {
        FilePickerParams params = new FilePickerParams();
        configure.invoke(params);
        Bundle args = new Bundle();
        args.putInt("mode", params.mode);
        args.putString("title", params.title);
        args.putStringArray("allowExtensions", params.allowExtensions);
        FolderPickerDialog dialog = new FolderPickerDialog();
        dialog.setArguments(args);
        app.parse.ActivityStarterKt.show(this, dialog);
    }
}
