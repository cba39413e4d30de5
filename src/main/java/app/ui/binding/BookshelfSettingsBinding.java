/*
 * Keeps the views of a NestedScrollView-rooted layout in final fields set once by the constructor.
 * The views form parallel sets sharing a suffix, plus sort and group-style TextViews and switches.
 * getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeSwitch;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BookshelfSettingsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    /**
     * cellViewGridN, ivViewGridN and tvViewGridN share a suffix (3 to 6, and List). Code handling
     * one choice therefore picks its LinearLayout, ImageView and TextView by that suffix, five
     * sets in all.
     */
    public final LinearLayout cellViewGrid3;
    public final LinearLayout cellViewGrid4;
    public final LinearLayout cellViewGrid5;
    public final LinearLayout cellViewGrid6;
    public final LinearLayout cellViewList;
    public final ImageView ivViewGrid3;
    public final ImageView ivViewGrid4;
    public final ImageView ivViewGrid5;
    public final ImageView ivViewGrid6;
    public final ImageView ivViewList;
    /**
     * The five swShow fields are ThemeSwitch, unlike swGroupStyle0 and swGroupStyle1 below.
     */
    public final ThemeSwitch swShowBookshelfFastScroller;
    public final ThemeSwitch swShowLastUpdateTime;
    public final ThemeSwitch swShowReadProgress;
    public final ThemeSwitch swShowUnread;
    public final ThemeSwitch swShowWaitUpBooks;
    /**
     * Declared as a plain TextView despite the sw prefix, as is swGroupStyle1. TextView is not
     * Checkable, so any on/off state must be tracked elsewhere.
     */
    public final TextView swGroupStyle0;
    public final TextView swGroupStyle1;
    /**
     * tvSort0 to tvSort5 are six separate TextViews with no array, so they are addressed one field
     * at a time.
     */
    public final TextView tvSort0;
    public final TextView tvSort1;
    public final TextView tvSort2;
    public final TextView tvSort3;
    public final TextView tvSort4;
    public final TextView tvSort5;
    public final TextView tvViewGrid3;
    public final TextView tvViewGrid4;
    public final TextView tvViewGrid5;
    public final TextView tvViewGrid6;
    public final TextView tvViewList;
    /**
     * Declared as a bare View, so only View members apply to it.
     */
    public final View vDivider;

    /**
     * Takes thirty views in field order. Many neighbouring arguments share a type, so a positional
     * slip compiles and silently swaps views.
     */
    public BookshelfSettingsBinding(NestedScrollView rootView, LinearLayout cellViewGrid3, LinearLayout cellViewGrid4, LinearLayout cellViewGrid5, LinearLayout cellViewGrid6, LinearLayout cellViewList, ImageView ivViewGrid3, ImageView ivViewGrid4, ImageView ivViewGrid5, ImageView ivViewGrid6, ImageView ivViewList, ThemeSwitch swShowBookshelfFastScroller, ThemeSwitch swShowLastUpdateTime, ThemeSwitch swShowReadProgress, ThemeSwitch swShowUnread, ThemeSwitch swShowWaitUpBooks, TextView swGroupStyle0, TextView swGroupStyle1, TextView tvSort0, TextView tvSort1, TextView tvSort2, TextView tvSort3, TextView tvSort4, TextView tvSort5, TextView tvViewGrid3, TextView tvViewGrid4, TextView tvViewGrid5, TextView tvViewGrid6, TextView tvViewList, View vDivider) {
        this.rootView = rootView;
        this.cellViewGrid3 = cellViewGrid3;
        this.cellViewGrid4 = cellViewGrid4;
        this.cellViewGrid5 = cellViewGrid5;
        this.cellViewGrid6 = cellViewGrid6;
        this.cellViewList = cellViewList;
        this.ivViewGrid3 = ivViewGrid3;
        this.ivViewGrid4 = ivViewGrid4;
        this.ivViewGrid5 = ivViewGrid5;
        this.ivViewGrid6 = ivViewGrid6;
        this.ivViewList = ivViewList;
        this.swShowBookshelfFastScroller = swShowBookshelfFastScroller;
        this.swShowLastUpdateTime = swShowLastUpdateTime;
        this.swShowReadProgress = swShowReadProgress;
        this.swShowUnread = swShowUnread;
        this.swShowWaitUpBooks = swShowWaitUpBooks;
        this.swGroupStyle0 = swGroupStyle0;
        this.swGroupStyle1 = swGroupStyle1;
        this.tvSort0 = tvSort0;
        this.tvSort1 = tvSort1;
        this.tvSort2 = tvSort2;
        this.tvSort3 = tvSort3;
        this.tvSort4 = tvSort4;
        this.tvSort5 = tvSort5;
        this.tvViewGrid3 = tvViewGrid3;
        this.tvViewGrid4 = tvViewGrid4;
        this.tvViewGrid5 = tvViewGrid5;
        this.tvViewGrid6 = tvViewGrid6;
        this.tvViewList = tvViewList;
        this.vDivider = vDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
