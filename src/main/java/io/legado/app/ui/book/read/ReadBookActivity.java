package io.legado.app.ui.book.read;

import androidx.appcompat.app.AppCompatActivity;

import app.changesource.ReadBookHost;
import app.changesource.SourceChangeListener;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import java.util.List;

/**
 * The reading screen. Only what ViewBindingLambda's ReadMenu case calls is here so far: the
 * action run after the read menu closes.
 */
public class ReadBookActivity extends AppCompatActivity implements ReadBookHost, SourceChangeListener {

    private ReadBookViewModel viewModel;

    /** The reading screen's work off the main thread. */
    public ReadBookViewModel getViewModel() {
        if (viewModel == null) viewModel = new ReadBookViewModel(this);
        return viewModel;
    }

    /** The popup of an image's actions (show, refresh, save, menu, select folder). */
    public final kotlin.Lazy<android.widget.PopupWindow> imagePopupLazy =
            kotlin.LazyKt.lazy(() -> new android.widget.PopupWindow(this));

    /** The image waiting for the folder being picked, or null. */
    private String pendingImageSrc;

    /**
     * Picks the folder images are saved in (the input may set the picker's params; its value is the image to
     * save there once picked). The folder picked is remembered as "imagePath".
     */
    public final androidx.activity.result.ActivityResultLauncher<kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit>> folderLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContract<kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit>, android.net.Uri>() {
                private final contract.DocumentPickContract picker = new contract.DocumentPickContract();

                @Override
                public android.content.Intent createIntent(android.content.Context context, kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit> input) {
                    files.FilePickerParams params = new files.FilePickerParams();
                    if (input != null) input.invoke(params);
                    pendingImageSrc = params.value;
                    return picker.createIntent(context, input);
                }

                @Override
                public android.net.Uri parseResult(int resultCode, android.content.Intent intent) {
                    return picker.parseResult(resultCode, intent);
                }
            }, this::onImageFolderChosen);

    private void onImageFolderChosen(android.net.Uri folder) {
        String src = pendingImageSrc;
        pendingImageSrc = null;
        if (folder == null) return;
        utils.CacheStore.get(15, null).put("imagePath", folder.toString());
        if (src != null) getViewModel().saveImage(folder, src);
    }

    /** Shows the read menu over the page. */
    public void showMenu() {
        ReadMenu menu = findReadMenu(getWindow().getDecorView());
        if (menu != null) menu.setVisibility(android.view.View.VISIBLE);
    }

    private static ReadMenu findReadMenu(android.view.View view) {
        if (view instanceof ReadMenu) return (ReadMenu) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReadMenu found = findReadMenu(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs after the read menu has closed on a long press; the reader's menu actions are not written yet. */
    public void onMenuAction() {
    }

    /**
     * Redraws the reading pages (relativePosition pages from the current one, 0 for all; from the reading
     * position when resetPageOffset). The page views are not written yet, so the whole content view is redrawn.
     */
    public void upContent(int relativePosition, boolean resetPageOffset) {
        android.view.View content = findViewById(android.R.id.content);
        if (content != null) {
            content.invalidate();
        }
    }

    /**
     * The book now reads from another source (the change-source dialogs' result): the book as that
     * source gives it is saved to the shelf and the pages are redrawn. The chapter list is not
     * stored, as the reader's chapter store is not written yet.
     */
    @Override
    public void onSourceChanged(BookSource source, Book book, List toc) {
        AppDatabaseKt.getAppDb().bookDao().insert(book);
        upContent(0, true);
    }
}
