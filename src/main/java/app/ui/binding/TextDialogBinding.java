/*
 * Holds a dialog that shows text in a ScrollTextView under a toolbar, both inside a LinearLayout
 * root passed by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.text.ScrollTextView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class TextDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScrollTextView textView;
    public final Toolbar toolbar;

    /**
     * The text view comes before the toolbar.
     */
    public TextDialogBinding(LinearLayout rootView, ScrollTextView textView, Toolbar toolbar) {
        this.rootView = rootView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
