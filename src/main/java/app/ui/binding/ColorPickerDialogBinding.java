/*
 * Holds the views of one dialog layout as public fields, each given to the constructor already
 * found: a hex field, an HSV panel, an alpha slider and its row, a palette list and its row, two
 * buttons and two preview views. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.HsvPanelView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ColorPickerDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ThemeEditText etHex;
    public final HsvPanelView hsvPanel;
    public final LinearLayout layoutAlpha;
    public final LinearLayout layoutPalette;
    public final RecyclerView recyclerPalette;
    public final Slider sliderAlpha;
    public final MaterialButton tvCancel;
    public final MaterialButton tvOk;
    public final View viewCurrentPreview;
    public final View viewInitialPreview;

    /**
     * Stores each argument as is, with no null checks. tvCancel and tvOk are adjacent
     * MaterialButton parameters, and viewCurrentPreview and viewInitialPreview adjacent View
     * parameters, so a swap inside either pair compiles and only shows as buttons or previews
     * acting reversed.
     */
    public ColorPickerDialogBinding(LinearLayout rootView, ThemeEditText etHex, HsvPanelView hsvPanel, LinearLayout layoutAlpha, LinearLayout layoutPalette, RecyclerView recyclerPalette, Slider sliderAlpha, MaterialButton tvCancel, MaterialButton tvOk, View viewCurrentPreview, View viewInitialPreview) {
        this.rootView = rootView;
        this.etHex = etHex;
        this.hsvPanel = hsvPanel;
        this.layoutAlpha = layoutAlpha;
        this.layoutPalette = layoutPalette;
        this.recyclerPalette = recyclerPalette;
        this.sliderAlpha = sliderAlpha;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.viewCurrentPreview = viewCurrentPreview;
        this.viewInitialPreview = viewInitialPreview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
