/*
 * Holds a shadow settings dialog's views: seek bars named dx, dy and radius, a colour swatch view,
 * and cancel and OK labels, all stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ShadowDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SeekBar seekbarDx;
    public final SeekBar seekbarDy;
    public final SeekBar seekbarRadius;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final View vShadowColor;

    /**
     * The three SeekBars go in as dx, dy, radius. They share a type, so swapping two compiles and
     * binds the wrong control.
     */
    public ShadowDialogBinding(LinearLayout rootView, SeekBar seekbarDx, SeekBar seekbarDy, SeekBar seekbarRadius, TextView tvCancel, TextView tvOk, View vShadowColor) {
        this.rootView = rootView;
        this.seekbarDx = seekbarDx;
        this.seekbarDy = seekbarDy;
        this.seekbarRadius = seekbarRadius;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.vShadowColor = vShadowColor;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
