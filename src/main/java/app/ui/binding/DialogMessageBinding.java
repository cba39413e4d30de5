/*
 * Holds a message dialog's views, passed in already found: a toolbar, the message text and two
 * buttons, under a LinearLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class DialogMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView message;
    public final Toolbar toolbar;

    /**
     * Stores arguments unchecked; negativeButton and positiveButton are adjacent MaterialButton
     * parameters, so swapping them compiles but reverses the two buttons.
     */
    public DialogMessageBinding(LinearLayout rootView, MaterialButton negativeButton, MaterialButton positiveButton, TextView message, Toolbar toolbar) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.message = message;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
