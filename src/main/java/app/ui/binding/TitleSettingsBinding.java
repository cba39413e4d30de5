/*
 * Holds fifteen views of one inflated layout as public final fields. The root is a
 * NestedScrollView, so getRoot returns a scroll container rather than a plain layout. The rest are
 * three DetailSeekBar fields, ten LabeledValueRow fields and one RadioGroup. The constructor
 * stores each argument unchanged and checks none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.DetailSeekBar;
import io.legado.app.ui.widget.LabeledValueRow;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class TitleSettingsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    /**
     * The three seek bars are ordered Bottom, Size, Top, both here and in the constructor.
     */
    public final DetailSeekBar dsbTitleBottom;
    public final DetailSeekBar dsbTitleSize;
    public final DetailSeekBar dsbTitleTop;
    /**
     * The header and footer rows each come as left, middle, right, show, so the two blocks line up
     * field for field.
     */
    public final LabeledValueRow llFooterLeft;
    public final LabeledValueRow llFooterMiddle;
    public final LabeledValueRow llFooterRight;
    public final LabeledValueRow llFooterShow;
    public final LabeledValueRow llHeaderLeft;
    public final LabeledValueRow llHeaderMiddle;
    public final LabeledValueRow llHeaderRight;
    public final LabeledValueRow llHeaderShow;
    public final LabeledValueRow llTipColor;
    public final LabeledValueRow llTipDividerColor;
    public final RadioGroup rgTitleMode;

    /**
     * Ten LabeledValueRow parameters run in a row, so a swapped argument compiles without error; a
     * caller must follow the field order exactly.
     */
    public TitleSettingsBinding(NestedScrollView rootView, DetailSeekBar dsbTitleBottom, DetailSeekBar dsbTitleSize, DetailSeekBar dsbTitleTop, LabeledValueRow llFooterLeft, LabeledValueRow llFooterMiddle, LabeledValueRow llFooterRight, LabeledValueRow llFooterShow, LabeledValueRow llHeaderLeft, LabeledValueRow llHeaderMiddle, LabeledValueRow llHeaderRight, LabeledValueRow llHeaderShow, LabeledValueRow llTipColor, LabeledValueRow llTipDividerColor, RadioGroup rgTitleMode) {
        this.rootView = rootView;
        this.dsbTitleBottom = dsbTitleBottom;
        this.dsbTitleSize = dsbTitleSize;
        this.dsbTitleTop = dsbTitleTop;
        this.llFooterLeft = llFooterLeft;
        this.llFooterMiddle = llFooterMiddle;
        this.llFooterRight = llFooterRight;
        this.llFooterShow = llFooterShow;
        this.llHeaderLeft = llHeaderLeft;
        this.llHeaderMiddle = llHeaderMiddle;
        this.llHeaderRight = llHeaderRight;
        this.llHeaderShow = llHeaderShow;
        this.llTipColor = llTipColor;
        this.llTipDividerColor = llTipDividerColor;
        this.rgTitleMode = rgTitleMode;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
