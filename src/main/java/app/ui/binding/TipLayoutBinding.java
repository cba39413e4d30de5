/*
 * Holds twelve views of one inflated layout as public final fields: a close image, two
 * LinearLayouts and nine TextViews named for a grid of top, middle and bottom rows by left, center
 * and right. The constructor stores each argument as given, with no checks, and getRoot returns
 * rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class TipLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout rootLayout;
    public final TextView tvBottomCenter;
    public final TextView tvBottomLeft;
    public final TextView tvBottomRight;
    public final TextView tvMiddleCenter;
    public final TextView tvMiddleLeft;
    public final TextView tvMiddleRight;
    public final TextView tvTopCenter;
    public final TextView tvTopLeft;
    public final TextView tvTopRight;

    /**
     * The nine TextView parameters sit side by side in bottom, middle, top order. A swapped pair
     * compiles and silently puts text in the wrong cell.
     */
    public TipLayoutBinding(LinearLayout rootView, ImageView ivClose, LinearLayout rootLayout, TextView tvBottomCenter, TextView tvBottomLeft, TextView tvBottomRight, TextView tvMiddleCenter, TextView tvMiddleLeft, TextView tvMiddleRight, TextView tvTopCenter, TextView tvTopLeft, TextView tvTopRight) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
        this.tvBottomCenter = tvBottomCenter;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomRight = tvBottomRight;
        this.tvMiddleCenter = tvMiddleCenter;
        this.tvMiddleLeft = tvMiddleLeft;
        this.tvMiddleRight = tvMiddleRight;
        this.tvTopCenter = tvTopCenter;
        this.tvTopLeft = tvTopLeft;
        this.tvTopRight = tvTopRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
