/*
 * Renders the list of bottom bar skins as cards, each with a name, a row of preview icons, and a
 * check mark on the skin currently chosen. Views are looked up once per holder in
 * onCreateItemBinding, click handlers are attached once in onBindCommon, and onBindItem fills each
 * card from a SkinItem. Preview icons come from fixed drawables for the default skin and from the
 * owning activity's skinCache for the others, so that cache should be filled before the list is
 * bound. The chosen skin is read from the "bottomBarSkin" preference on every bind.
 */
package app.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.click.ClickListener;
import app.collection.EmptyLists;
import kotlin.Lazy;
import binding.ViewHolder;
import app.palette.ThemeUtils;
import app.parse.FileUtils;
import app.context.AppContextHolder;
import errors.ErrorReporter;
import app.ui.binding.BottomBarSkinItemBinding;
import views.ViewFinder;

import com.moread.reader.R;

import io.legado.app.ui.config.BottomBarSkinActivity;

import java.util.List;

import v4.ColorHelper;

public final class BottomBarSkinAdapter extends HeaderFooterAdapter2 {
    /**
     * Supplies the icon size, the skin bitmap cache and strings, and is the host for the
     * long-click menu.
     */
    public final BottomBarSkinActivity activity;

    public BottomBarSkinAdapter(BottomBarSkinActivity bottomBarSkinActivity, Context context) {
        super(context);
        this.activity = bottomBarSkinActivity;
    }

    /**
     * Builds one square preview icon sized from the activity's lazy iconSize, with a 4dp end gap
     * between neighbours. LinearLayout params are used because the icon goes into the preview
     * LinearLayout.
     */
    public final ImageView createIconView() {
        Context context = this.context;
        ImageView imageView = new ImageView(context);
        int defaultTab = BottomBarSkinActivity.DEFAULT_TAB;
        Lazy iconSize = this.activity.iconSize;
        int intValue = ((Number) iconSize.getValue()).intValue();
        int intValue2 = ((Number) iconSize.getValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(intValue, intValue2);
        marginLayoutParams.setMarginEnd((int) FileUtils.dp(4.0f));
        imageView.setLayoutParams(marginLayoutParams);
        return imageView;
    }

    @Override // app.adapter.HeaderFooterAdapter2
    public final ViewHolder onCreateItemBinding(ViewGroup viewGroup) {
        viewGroup.getClass();
        View inflate = this.inflater.inflate(R.layout.item_bottom_bar_skin, viewGroup, false);
        // i tracks which ID is being checked, so the error below names the first view the layout
        // lacks.
        int i = R.id.iv_checked;
        ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_checked, inflate);
        if (imageView != null) {
            i = R.id.ll_card;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.ll_card, inflate);
            if (linearLayout != null) {
                i = R.id.ll_preview;
                LinearLayout previewLayout = (LinearLayout) ViewFinder.find(R.id.ll_preview, inflate);
                if (previewLayout != null) {
                    i = R.id.tv_name;
                    TextView textView = (TextView) ViewFinder.find(R.id.tv_name, inflate);
                    if (textView != null) {
                        return new BottomBarSkinItemBinding((FrameLayout) inflate, imageView, linearLayout, previewLayout, textView);
                    }
                }
            }
        }
        // Reached only when a lookup failed. The report names that view's resource, and null is
        // returned instead of a binding.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override // app.adapter.HeaderFooterAdapter2
    public final void onBindCommon(BindingViewHolder bindingViewHolder, ViewHolder viewHolder) {
        BottomBarSkinItemBinding bottomBarSkinItemBinding = (BottomBarSkinItemBinding) viewHolder;
        bottomBarSkinItemBinding.getClass();
        View root = bottomBarSkinItemBinding.root;
        // The long-click listener reads the holder's layout position when it fires, so it needs no
        // rebinding. It shows no menu for the default skin.
        root.setOnClickListener(new ClickListener(16, this, bindingViewHolder));
        root.setOnLongClickListener(new ItemLongClickListener(this, bindingViewHolder, this.activity, 0));
    }

    @Override // app.adapter.HeaderFooterAdapter2
    public final void onBindItem(BindingViewHolder bindingViewHolder, ViewHolder viewHolder, Object obj, List list) {
        BottomBarSkinItemBinding bottomBarSkinItemBinding = (BottomBarSkinItemBinding) viewHolder;
        SkinItem skinItem = (SkinItem) obj;
        bottomBarSkinItemBinding.getClass();
        ImageView imageView = bottomBarSkinItemBinding.checked;
        ViewGroup linearLayout = bottomBarSkinItemBinding.preview;
        String str = skinItem.name;
        TextView textView = bottomBarSkinItemBinding.name;
        boolean z = skinItem.isDefault;
        BottomBarSkinActivity bottomBarSkinActivity = this.activity;
        // The default skin shows a localized label instead of its stored name.
        textView.setText(z ? bottomBarSkinActivity.getString(R.string.bottom_bar_skin_default) : str);
        // Recycled holders still hold the previous item's icons, so the row is cleared before new
        // ones are added.
        linearLayout.removeAllViews();
        Context context = this.context;
        if (z) {
            // The default preview uses the four built-in tab icons tinted with the accent colour.
            // The loop bound of 4 matches this array.
            int[] icons = {R.drawable.ic_bottom_books, R.drawable.ic_bottom_explore, R.drawable.ic_bottom_rss_feed,
                    R.drawable.ic_bottom_person};
            for (int i = 0; i < 4; i++) {
                ImageView createIconView = createIconView();
                createIconView.setImageResource(icons[i]);
                createIconView.setColorFilter(ThemeUtils.getAccentColor(context));
                linearLayout.addView(createIconView);
            }
        } else {
            // Custom skins show cached bitmaps keyed by skin name. With no cache entry the row is
            // left empty rather than failing.
            List skinIcons = (List) bottomBarSkinActivity.skinCache.get(str);
            if (skinIcons == null) {
                skinIcons = EmptyLists.INSTANCE;
            }
            Iterable<Bitmap> iterable = skinIcons;
            for (Bitmap bitmap : iterable) {
                ImageView iconView = createIconView();
                iconView.setImageBitmap(bitmap);
                linearLayout.addView(iconView);
            }
        }
        GradientDrawable gradientDrawable = null;
        boolean selected;
        // Selection follows the saved "bottomBarSkin" name: an absent or empty value means the
        // default skin, otherwise the names must match exactly. With the value "Ocean" only the
        // item named "Ocean" is marked; with no value only the default item is.
        if (z) {
            String current = FileUtils.getPref(AppContextHolder.get(), "bottomBarSkin", null);
            selected = (current != null ? current : "").length() == 0;
        } else {
            String current = FileUtils.getPref(AppContextHolder.get(), "bottomBarSkin", null);
            selected = (current != null ? current : "").equals(str);
        }
        int accentColor = ThemeUtils.getAccentColor(context);
        View card = bottomBarSkinItemBinding.card;
        // Selected cards get an 8dp rounded background with a 2dp accent border and an accent fill
        // at alpha 20. Other cards get a null background, which also clears one left from an
        // earlier bind.
        if (selected) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius((int) FileUtils.dp(8.0f));
            gradientDrawable.setStroke((int) FileUtils.dp(2.0f), accentColor);
            gradientDrawable.setColor(ColorHelper.withAlpha(accentColor, 20));
        }
        card.setBackground(gradientDrawable);
        imageView.setColorFilter(accentColor);
        // 0 and 8 are View.VISIBLE and View.GONE, so unselected cards take no space for the check
        // mark.
        imageView.setVisibility(selected ? 0 : 8);
    }
}
