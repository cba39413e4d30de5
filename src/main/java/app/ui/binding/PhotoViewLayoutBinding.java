/*
 * Holds a ConstraintLayout root and the PhotoView inside it, both set once by the constructor;
 * getRoot returns the root so the holder fits where a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.PhotoView;

public final class PhotoViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PhotoView photoView;

    public PhotoViewLayoutBinding(ConstraintLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
