/*
 * Holds nineteen views of one inflated layout as public final fields, so callers reach each view
 * by name instead of looking it up. The constructor takes the views in field order and stores each
 * one once, with no checks, so a null argument stays null in its field. getRoot hands back
 * rootView3, which is a different field from rootLayout even though both are LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.book.read.config.ChineseConverter;
import io.legado.app.ui.book.read.config.TextFontWeightConverter;
import io.legado.app.ui.widget.DetailSeekBar;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class TextStyleBinding implements ViewBinding {
    /**
     * Only this field is returned by getRoot; rootLayout has the same type but is a separate view,
     * so the two are not interchangeable.
     */
    public final LinearLayout rootView3;
    public final ChineseConverter chineseConverter;
    /**
     * This and the next three fields are all DetailSeekBar, but only this one carries the dsb
     * prefix, so the prefix alone does not mark the seek bars.
     */
    public final DetailSeekBar dsbLineSize;
    public final DetailSeekBar paragraphSpacing;
    public final DetailSeekBar textLetterSpacing;
    public final DetailSeekBar textSize;
    public final RadioGroup rgPageAnim;
    public final LinearLayout rootLayout;
    public final RecyclerView rvStyle;
    public final ThemeSwitch swShareLayout;
    public final TextFontWeightConverter textFontWeightConverter;
    public final TextView tvBgTs;
    public final MaterialButton tvPadding;
    public final TextView tvPageAnim;
    public final MaterialButton tvTextFont;
    public final MaterialButton tvTextIndent;
    public final MaterialButton tvTip;
    public final View vwBgFg;
    public final View vwBgFg1;

    /**
     * Neighbouring parameters often share a type (four DetailSeekBar, four MaterialButton, two
     * View at the end). A swapped pair still compiles, so callers must follow the field order
     * exactly.
     */
    public TextStyleBinding(LinearLayout rootView3, ChineseConverter chineseConverter, DetailSeekBar dsbLineSize, DetailSeekBar paragraphSpacing, DetailSeekBar textLetterSpacing, DetailSeekBar textSize, RadioGroup rgPageAnim, LinearLayout rootLayout, RecyclerView rvStyle, ThemeSwitch swShareLayout, TextFontWeightConverter textFontWeightConverter, TextView tvBgTs, MaterialButton tvPadding, TextView tvPageAnim, MaterialButton tvTextFont, MaterialButton tvTextIndent, MaterialButton tvTip, View vwBgFg, View vwBgFg1) {
        this.rootView3 = rootView3;
        this.chineseConverter = chineseConverter;
        this.dsbLineSize = dsbLineSize;
        this.paragraphSpacing = paragraphSpacing;
        this.textLetterSpacing = textLetterSpacing;
        this.textSize = textSize;
        this.rgPageAnim = rgPageAnim;
        this.rootLayout = rootLayout;
        this.rvStyle = rvStyle;
        this.swShareLayout = swShareLayout;
        this.textFontWeightConverter = textFontWeightConverter;
        this.tvBgTs = tvBgTs;
        this.tvPadding = tvPadding;
        this.tvPageAnim = tvPageAnim;
        this.tvTextFont = tvTextFont;
        this.tvTextIndent = tvTextIndent;
        this.tvTip = tvTip;
        this.vwBgFg = vwBgFg;
        this.vwBgFg1 = vwBgFg1;
    }

    /**
     * Returns the field set in the constructor, with no lookup, so every call gives the same
     * object.
     */
    @Override
    public View getRoot() {
        return rootView3;
    }
}
