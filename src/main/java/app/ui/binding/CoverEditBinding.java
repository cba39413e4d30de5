/*
 * Holds the views of a cover editing form under a LinearLayout root: a cover image, an
 * auto-complete text field, four themed edit texts and three buttons, all set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AutoCompleteTextView;

public final class CoverEditBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final CoverImageView coverImage;

    public final AutoCompleteTextView autoCompleteText;

    public final ThemeEditText firstEdit;

    public final ThemeEditText secondEdit;

    public final ThemeEditText thirdEdit;

    public final ThemeEditText fourthEdit;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    /**
     * Arguments are positional. The four ThemeEditText and three MaterialButton parameters share
     * types, so a swapped argument still compiles and silently binds the wrong view. Keep callers
     * in firstEdit to fourthEdit and firstButton to thirdButton order.
     */
    public CoverEditBinding(LinearLayout rootView, CoverImageView coverImage,
            AutoCompleteTextView autoCompleteText, ThemeEditText firstEdit,
            ThemeEditText secondEdit, ThemeEditText thirdEdit,
            ThemeEditText fourthEdit, MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.autoCompleteText = autoCompleteText;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
