/*
 * Holds the views of one picker dialog layout as public fields: an edit field, a count row, a
 * radio group with a list button, a list, a loading spinner, cancel and ok buttons and two labels.
 * The constructor only stores them; getRoot returns the outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeRadioButton;
import io.legado.app.ui.widget.anima.RotateLoading;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class DialogKindPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ThemeEditText text;
    public final LinearLayout countLayout;
    public final ThemeRadioButton listButton;
    public final RecyclerView recyclerView;
    public final RadioGroup group;
    public final RotateLoading loading;
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;
    public final TextView styleLabel;
    public final TextView titleView;

    /**
     * Every argument is stored unchecked. cancelButton and okButton are adjacent MaterialButton
     * parameters, and styleLabel and titleView adjacent TextViews, so a swap in either pair
     * compiles and shows up only at runtime.
     */
    public DialogKindPickerBinding(FrameLayout rootView, ThemeEditText text, LinearLayout countLayout, ThemeRadioButton listButton, RecyclerView recyclerView, RadioGroup group, RotateLoading loading, MaterialButton cancelButton, MaterialButton okButton, TextView styleLabel, TextView titleView) {
        this.rootView = rootView;
        this.text = text;
        this.countLayout = countLayout;
        this.listButton = listButton;
        this.recyclerView = recyclerView;
        this.group = group;
        this.loading = loading;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.styleLabel = styleLabel;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
