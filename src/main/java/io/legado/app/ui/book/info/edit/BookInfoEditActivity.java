// The screen that edits a book's name, author, type, cover and intro. Written so far: the static
// fields that callers read to make sure the class is initialised, and the form with its cover.
package io.legado.app.ui.book.info.edit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.CoverEditBinding;

import com.google.android.material.button.MaterialButton;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AutoCompleteTextView;

public class BookInfoEditActivity extends AppCompatActivity {
    /** Read by callers only to have the class initialised. */
    public static int stateFlags;
    /** The same, under the name other compiled callers read. */
    public static int classInit;

    private CoverEditBinding binding;

    /**
     * The form: cover, type picker, author (firstEdit), intro (secondEdit), name (thirdEdit) and
     * cover url (fourthEdit), with its buttons; made on first use.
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
