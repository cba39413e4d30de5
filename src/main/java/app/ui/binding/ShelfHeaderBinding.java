/*
 * Wraps the root of an included header layout without looking up any child.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The shelf's included header layout, as app/binding(2)/ViewBindingFactory binds it. */
public final class ShelfHeaderBinding implements ViewBinding {
    public final View rootView;

    public ShelfHeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Does the same as the public constructor: it neither inflates nor checks for null.
     */
    public static ShelfHeaderBinding bind(View rootView) {
        return new ShelfHeaderBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
