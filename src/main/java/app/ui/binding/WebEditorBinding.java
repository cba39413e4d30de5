/*
 * Holds five views of one inflated layout as public final fields: a LinearLayout root, a Toolbar,
 * a ProgressBar and two FrameLayout containers. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class WebEditorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout flEditor;
    public final ProgressBar loadingProgress;
    public final Toolbar toolBar;
    public final FrameLayout webViewContainer;

    /**
     * The two FrameLayout parameters share a type, so passing them swapped still compiles.
     */
    public WebEditorBinding(LinearLayout rootView, FrameLayout flEditor, ProgressBar loadingProgress, Toolbar toolBar, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.flEditor = flEditor;
        this.loadingProgress = loadingProgress;
        this.toolBar = toolBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
