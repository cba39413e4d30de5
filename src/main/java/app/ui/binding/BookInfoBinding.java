/*
 * Pairs a ConstraintLayout root with a RotateLoading and a MaterialButton, in final fields set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.ui.widget.anima.RotateLoading;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BookInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RotateLoading loading;
    public final MaterialButton button;

    /**
     * Arguments are stored in the order given, and nothing here checks them for null.
     */
    public BookInfoBinding(ConstraintLayout rootView, RotateLoading loading, MaterialButton button) {
        this.rootView = rootView;
        this.loading = loading;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
