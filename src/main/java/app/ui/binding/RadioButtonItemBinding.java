/*
 * Holds a frame root and the themed radio button inside it, each set once by the constructor;
 * getRoot returns the frame so the holder can serve as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeRadioButton;

public final class RadioButtonItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ThemeRadioButton radioButton;

    public RadioButtonItemBinding(FrameLayout rootView, ThemeRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
