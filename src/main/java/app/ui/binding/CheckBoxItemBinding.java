/*
 * Holds the frame root of a single check box row and the themed check box inside it, both set once
 * by the constructor; getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;

public final class CheckBoxItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ThemeCheckBox checkBox;

    public CheckBoxItemBinding(FrameLayout rootView, ThemeCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
