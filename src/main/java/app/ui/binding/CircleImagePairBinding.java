/*
 * Pairs a root CircleImageView with a second CircleImageView reference, both set once by the
 * constructor; getRoot returns the root so the pair fits where a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.CircleImageView;

public final class CircleImagePairBinding implements ViewBinding {
    public final CircleImageView rootView;

    public final CircleImageView imageView;

    public CircleImagePairBinding(CircleImageView rootView, CircleImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
