/*
 * Holds one inflated layout's views as typed final fields, each set once by the constructor.
 * getRoot returns rootView to whatever attaches the layout, and callers read the other fields
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import io.legado.app.lib.theme.view.ThemeSwitch;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BgSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final ImageView ivExport;
    public final ImageView ivImport;
    public final RecyclerView recyclerView;
    /**
     * This is a second LinearLayout, separate from rootView, and getRoot never returns it.
     */
    public final LinearLayout rootLayout;
    /**
     * A Material Slider, so its value is a float bounded by its own valueFrom and valueTo.
     */
    public final Slider sbBgAlpha;
    public final ThemeSwitch swDarkStatusIcon;
    public final ThemeSwitch swUnderline;
    public final TextView tvBgAlpha;
    /**
     * Declared as a MaterialButton despite the tv prefix, like the other MaterialButton fields
     * here. Reading it as a TextView still works because MaterialButton extends TextView.
     */
    public final MaterialButton tvBgColor;
    public final TextView tvBgImage;
    public final TextView tvName;
    public final TextView tvNameTitle;
    public final TextView tvRestore;
    public final MaterialButton tvReviewIconColor;
    public final MaterialButton tvReviewIconSize;
    public final MaterialButton tvReviewIconSvg;
    public final MaterialButton tvTextColor;

    /**
     * Arguments are stored strictly by position. Swapping two views of the same type, such as two
     * ImageViews, still compiles but wires the wrong view.
     */
    public BgSettingsBinding(LinearLayout rootView, ImageView ivDelete, ImageView ivEdit, ImageView ivExport, ImageView ivImport, RecyclerView recyclerView, LinearLayout rootLayout, Slider sbBgAlpha, ThemeSwitch swDarkStatusIcon, ThemeSwitch swUnderline, TextView tvBgAlpha, MaterialButton tvBgColor, TextView tvBgImage, TextView tvName, TextView tvNameTitle, TextView tvRestore, MaterialButton tvReviewIconColor, MaterialButton tvReviewIconSize, MaterialButton tvReviewIconSvg, MaterialButton tvTextColor) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivExport = ivExport;
        this.ivImport = ivImport;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.sbBgAlpha = sbBgAlpha;
        this.swDarkStatusIcon = swDarkStatusIcon;
        this.swUnderline = swUnderline;
        this.tvBgAlpha = tvBgAlpha;
        this.tvBgColor = tvBgColor;
        this.tvBgImage = tvBgImage;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvRestore = tvRestore;
        this.tvReviewIconColor = tvReviewIconColor;
        this.tvReviewIconSize = tvReviewIconSize;
        this.tvReviewIconSvg = tvReviewIconSvg;
        this.tvTextColor = tvTextColor;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
