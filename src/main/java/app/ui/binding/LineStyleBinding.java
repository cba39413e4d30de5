/*
 * Holds the views of a line-style settings panel: three region buttons, four DetailSeekBars
 * (bottom, left, right, top), a lock icon, a reset icon and a show-line switch. Nothing is looked
 * up here. The constructor stores exactly what it receives, so each view must be passed in the
 * matching position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.DetailSeekBar;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class LineStyleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnRegionBody;
    public final MaterialButton btnRegionFooter;
    public final MaterialButton btnRegionHeader;
    public final DetailSeekBar dsbBottom;
    public final DetailSeekBar dsbLeft;
    public final DetailSeekBar dsbRight;
    public final DetailSeekBar dsbTop;
    public final AppCompatImageView ivLockLr;
    public final AppCompatImageView ivReset;
    public final LinearLayout rootLayout;
    public final ThemeSwitch swShowLine;

    /**
     * The parameters are positional, and several share a type: three MaterialButtons, four
     * DetailSeekBars and two LinearLayouts. Swapping two of the same type still compiles but wires
     * the wrong view. After rootView they follow the fields' alphabetical order, which is the
     * order to keep when adding one.
     */
    public LineStyleBinding(LinearLayout rootView, MaterialButton btnRegionBody, MaterialButton btnRegionFooter, MaterialButton btnRegionHeader, DetailSeekBar dsbBottom, DetailSeekBar dsbLeft, DetailSeekBar dsbRight, DetailSeekBar dsbTop, AppCompatImageView ivLockLr, AppCompatImageView ivReset, LinearLayout rootLayout, ThemeSwitch swShowLine) {
        this.rootView = rootView;
        this.btnRegionBody = btnRegionBody;
        this.btnRegionFooter = btnRegionFooter;
        this.btnRegionHeader = btnRegionHeader;
        this.dsbBottom = dsbBottom;
        this.dsbLeft = dsbLeft;
        this.dsbRight = dsbRight;
        this.dsbTop = dsbTop;
        this.ivLockLr = ivLockLr;
        this.ivReset = ivReset;
        this.rootLayout = rootLayout;
        this.swShowLine = swShowLine;
    }

    /**
     * Returns rootView, not rootLayout. They are separate fields, so a host attaching the panel
     * should go through this method.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
