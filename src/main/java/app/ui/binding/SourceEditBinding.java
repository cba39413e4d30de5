/*
 * Holds a source edit screen's views under a FrameLayout: a cookie Chip, a toolbar, and
 * ThemeEditText fields for the name and the pause duration.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class SourceEditBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Chip cbIsEnableCookie;
    public final Toolbar toolBar;
    public final ThemeEditText tvName;
    public final ThemeEditText tvPauseDuration;

    /**
     * tvName and tvPauseDuration are edit fields despite the tv prefix. They share a type, and
     * name comes before pause duration.
     */
    public SourceEditBinding(FrameLayout rootView, Chip cbIsEnableCookie, Toolbar toolBar, ThemeEditText tvName, ThemeEditText tvPauseDuration) {
        this.rootView = rootView;
        this.cbIsEnableCookie = cbIsEnableCookie;
        this.toolBar = toolBar;
        this.tvName = tvName;
        this.tvPauseDuration = tvPauseDuration;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
