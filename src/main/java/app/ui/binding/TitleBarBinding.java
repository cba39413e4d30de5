/*
 * Holds a LinearLayout root and the TitleBar inside it, both set once by the constructor; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.TitleBar;

public final class TitleBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TitleBar titleBar;

    public TitleBarBinding(LinearLayout rootView, TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
