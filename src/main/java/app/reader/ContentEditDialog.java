// The dialog in which the reader edits the current chapter's text (opened from the read menu's title bar): a toolbar
// whose items (app.dispatch3.MultiCallback) save the edit, reset it to the chapter's own text and copy all, and the
// text (contentView), scrolled to the reading position once loaded (ReadBookCallback kind 1). An edit is kept in the
// book's edited-chapters folder (BookSession.editedContent), which the reader reads before the chapter's own text.
package app.reader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;

import com.moread.reader.R;

import app.autotask.BookSession;
import app.dispatch3.MultiCallback;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import kotlin.jvm.functions.Function1;

public class ContentEditDialog extends DialogFragment {
    /** The dialog's views (titleText is the text field, as ReadBookCallback names it). */
    public static final class Binding {
        public final Toolbar toolBar;
        public final ContentLoadingProgressBar progressBar;
        public final EditText contentView;
        public final EditText titleText;

        Binding(Toolbar toolBar, ContentLoadingProgressBar progressBar, EditText contentView) {
            this.toolBar = toolBar;
            this.progressBar = progressBar;
            this.contentView = contentView;
            this.titleText = contentView;
        }
    }

    /** Loads the current chapter's text off the main thread (reset: the saved edit dropped first). */
    public static final class ContentEditViewModel {
        public void reload(boolean reset, Function1 success) {
            int index = BookSession.durChapterIndex;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                if (reset) BookSession.editedContent(index).delete();
                TextChapter chapter = BookSession.readChapter(index);
                String content = chapter == null ? "" : chapter.getContent();
                main.post(() -> success.invoke(content));
            }, "contentEdit").start();
        }
    }

    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(ContentEditViewModel::new);

    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolBar = new Toolbar(inflater.getContext());
        TextChapter chapter = BookSession.curTextChapter;
        toolBar.setTitle(chapter != null ? chapter.title : "");
        toolBar.getMenu().add(0, R.id.menu_save, 0, R.string.action_save);
        toolBar.getMenu().add(0, R.id.menu_reset, 0, R.string.reset);
        toolBar.getMenu().add(0, R.id.menu_copy_all, 0, R.string.copy_all);
        toolBar.setOnMenuItemClickListener(new MultiCallback(this, 0));
        ContentLoadingProgressBar progressBar = new ContentLoadingProgressBar(inflater.getContext());
        EditText content = new EditText(inflater.getContext());
        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        content.setGravity(Gravity.TOP | Gravity.START);
        root.addView(toolBar);
        root.addView(progressBar);
        root.addView(content);
        binding = new Binding(toolBar, progressBar, content);
        ReadBookCallback loading = new ReadBookCallback(this, 0);
        loading.invoke(true);
        ((ContentEditViewModel) viewModelLazy.getValue()).reload(false, text -> {
            loading.invoke(false);
            return new ReadBookCallback(this, 1).invoke(text);
        });
        return root;
    }

    /** Saves the edited text as the chapter's and shows it on the page. */
    public void saveContent() {
        saveChapter(this, binding.contentView.getText().toString());
    }

    /** Keeps text as the current chapter's (also the web editor's save) and shows it on the page. */
    public static void saveChapter(androidx.fragment.app.Fragment host, String text) {
        int index = BookSession.durChapterIndex;
        java.io.File file = BookSession.editedContent(index);
        file.getParentFile().mkdirs();
        try {
            java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            app.parse.AppUtils.toast(host, e.getLocalizedMessage());
            return;
        }
        BookSession.loadChapter(BookSession.INSTANCE, index, false, false, null, 10);
    }

    public Binding viewBinding() {
        if (binding == null) throw new IllegalStateException("ContentEditDialog has no view");
        return binding;
    }

    /** The views, as ReadBookCallback names them. */
    public Binding getBinding7() {
        return viewBinding();
    }
}
