/*
 * Holds one highlight-channel row's views as the caller passes them. Nothing is inflated, looked
 * up or null-checked here, and getRoot returns the row's LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of item_highlight_channel: the channel's check box, its extra label and its colour swatch. */
public final class ItemHighlightChannelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbChannel;
    public final TextView tvExtra;
    public final View vSwatch;

    /**
     * Each argument is stored as given, with no check, so a null view stays null in its field.
     */
    public ItemHighlightChannelBinding(LinearLayout rootView, CheckBox cbChannel, TextView tvExtra, View vSwatch) {
        this.rootView = rootView;
        this.cbChannel = cbChannel;
        this.tvExtra = tvExtra;
        this.vSwatch = vSwatch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
