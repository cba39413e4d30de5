package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The views of dialog_highlight_style: the preset swatches, the channel rows and the font row.
 * Has no inflate; the caller supplies the views. kind is the binding variant the caller passes.
 */
public final class DialogHighlightStyleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlexboxLayout flPresets;
    public final LinearLayout llChannels;
    public final LinearLayout llHighlightFont;
    public final TextView tvHighlightFontValue;
    public final int kind;

    public DialogHighlightStyleBinding(LinearLayout rootView, FlexboxLayout flPresets, LinearLayout llChannels,
            LinearLayout llHighlightFont, TextView tvHighlightFontValue, int kind) {
        this.rootView = rootView;
        this.flPresets = flPresets;
        this.llChannels = llChannels;
        this.llHighlightFont = llHighlightFont;
        this.tvHighlightFontValue = tvHighlightFontValue;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
