// The screen that edits a shelf book's name, author, cover and intro (the extra bookUrl; the book info screen's
// menu opens it): the form is filled by app.callback2.CallbackDispatcher 12, its menu's save stores the book (with
// the picked type) and closes the screen with RESULT_OK.
package io.legado.app.ui.book.info.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.CallbackDispatcher;
import app.ui.binding.CoverEditBinding;

import com.google.android.material.button.MaterialButton;
import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AutoCompleteTextView;

public class BookInfoEditActivity extends AppCompatActivity {
    /** Read by callers only to have the class initialised. */
    public static int stateFlags;
    /** The same, under the name other compiled callers read. */
    public static int classInit;

    private CoverEditBinding binding;
    private Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        String bookUrl = getIntent().getStringExtra("bookUrl");
        new Thread(() -> {
            Book stored = AppDatabase.getInstance().getBookDao().getBook(bookUrl);
            runOnUiThread(() -> {
                book = stored;
                if (stored == null) finish();
                else new CallbackDispatcher(this, 12).invoke(stored);
            });
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.book_info_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_save || book == null) return super.onOptionsItemSelected(item);
        CoverEditBinding form = getBinding();
        book.setName(form.thirdEdit.getText().toString());
        book.setAuthor(form.firstEdit.getText().toString());
        // A cover or intro left blank, or the source's own, stays the source's.
        String cover = form.fourthEdit.getText().toString();
        book.setCustomCoverUrl(cover.isEmpty() || cover.equals(book.getCoverUrl()) ? null : cover);
        String intro = form.secondEdit.getText().toString();
        book.setCustomIntro(intro.isEmpty() || intro.equals(book.getIntro()) ? null : intro);
        // The picked type (0 text, 1 audio, 2 image) replaces the audio (32) and image (64) flags.
        int picked = java.util.Arrays.asList(getResources().getStringArray(R.array.book_type)).indexOf(form.autoCompleteText.getText().toString());
        if (picked >= 0) book.setType(book.getType() & ~96 | picked * 32);
        new Thread(() -> {
            AppDatabase.getInstance().getBookDao().update(book);
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }).start();
        return true;
    }

    /**
     * The form: cover, type picker (text, audio, image), author (firstEdit), intro (secondEdit), name (thirdEdit)
     * and cover url (fourthEdit), each with its hint, and its hidden buttons; made on first use.
     */
    public CoverEditBinding getBinding() {
        if (binding == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            CoverImageView cover = new CoverImageView(this);
            AutoCompleteTextView type = new AutoCompleteTextView(this);
            ThemeEditText author = new ThemeEditText(this);
            ThemeEditText intro = new ThemeEditText(this);
            ThemeEditText name = new ThemeEditText(this);
            ThemeEditText coverUrl = new ThemeEditText(this);
            MaterialButton first = new MaterialButton(this);
            MaterialButton second = new MaterialButton(this);
            MaterialButton third = new MaterialButton(this);
            type.setFilterValues(getResources().getStringArray(R.array.book_type));
            name.setHint(R.string.book_name);
            author.setHint(R.string.author);
            coverUrl.setHint(R.string.cover_path);
            intro.setHint(R.string.book_intro);
            // No action is bound to the buttons, so none is shown.
            for (View button : new View[] {first, second, third}) button.setVisibility(View.GONE);
            for (View view : new View[] {cover, name, author, type, coverUrl, intro, first, second, third}) {
                root.addView(view);
            }
            binding = new CoverEditBinding(root, cover, type, author, intro, name, coverUrl, first, second, third);
        }
        return binding;
    }

    /** Shows the cover at the url in the form, for the name and author in the form. */
    public void updateViews() {
        CoverEditBinding form = getBinding();
        CoverImageView.c(form.coverImage, form.fourthEdit.getText().toString(), form.thirdEdit.getText().toString(),
                form.firstEdit.getText().toString(), false, null, null, null, null, 0);
    }
}
