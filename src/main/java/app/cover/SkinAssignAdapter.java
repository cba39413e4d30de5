/*
 * Shows one row per SkinItem for BottomBarSkinAssignActivity, each with a label, a selected image
 * and a normal image. Binding asks the activity to draw both previews, and it dims and disables
 * the normal slot until a selected file exists. Row views come from inflating the assign row
 * layout and checking that every required child is present. Each slot gets a SkinRowClickListener,
 * kind 0 for selected and kind 1 for normal, which opens the activity's palette dialog and writes
 * the choice back into the SkinItem.
 */
package app.cover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;

import errors.ErrorReporter;

import views.ViewFinder;

import app.ui.binding.SkinRowBinding;

import io.legado.app.ui.config.BottomBarSkinAssignActivity;

import java.io.File;
import java.util.List;

import binding.ViewHolder;

public final class SkinAssignAdapter extends HeaderFooterAdapter2 {

    public final BottomBarSkinAssignActivity activity;

    public SkinAssignAdapter(BottomBarSkinAssignActivity bottomBarSkinAssignActivity, Context context) {
        super(context);
        this.activity = bottomBarSkinAssignActivity;
    }

    @Override
    public final void onBindItem(BindingViewHolder bindingViewHolder, ViewHolder binding, Object obj, List list) {
        SkinItem skinItem = (SkinItem) obj;
        SkinRowBinding rowBinding = (SkinRowBinding) binding;
        // The normal slot's container, whose opacity and enabled state below depend on the
        // selected file.
        View           view  = rowBinding.normalLayout;
        rowBinding.label.setText(skinItem.title);
        BottomBarSkinAssignActivity bottomBarSkinAssignActivity = this.activity;
        ImageView                   imageView                   = rowBinding.selectedImage;
        File file = skinItem.selectedFile;
        int defaultTab = BottomBarSkinAssignActivity.DEFAULT_TAB;
        // bindPreview may receive a null file for either image, so the activity decides how an
        // empty slot looks.
        bottomBarSkinAssignActivity.bindPreview(imageView, file);
        bottomBarSkinAssignActivity.bindPreview(rowBinding.normalImage, skinItem.normalFile);
        boolean enabled = skinItem.selectedFile != null;
        // Without a selected file the normal slot is drawn at 40% opacity and ignores clicks;
        // SkinRowClickListener checks the same condition as well.
        view.setAlpha(enabled ? 1.0f : 0.4f);
        view.setEnabled(enabled);
    }

    @Override
    public final ViewHolder onCreateItemBinding(ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.item_bottom_bar_skin_assign_row, viewGroup, false);
        // viewId always holds the id being looked up, so a failed lookup reports that first
        // missing view; for example, a missing iv_normal is reported even though both frames were
        // found.
        int viewId = R.id.fl_normal;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_normal, inflate);
        if (frameLayout != null) {
            viewId = R.id.fl_selected;
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_selected, inflate);
            if (frameLayout2 != null) {
                viewId = R.id.iv_normal;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewId, inflate);
                if (imageView != null) {
                    viewId = R.id.iv_selected;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(viewId, inflate);
                    if (imageView2 != null) {
                        viewId = R.id.tv_tab;
                        TextView textView = (TextView) ViewFinder.findChildViewById(viewId, inflate);
                        if (textView != null) {
                            // The inflated root is cast to LinearLayout, so the row layout's root
                            // must be one.
                            return new SkinRowBinding((LinearLayout) inflate, frameLayout, frameLayout2, imageView, imageView2, textView);
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onBindCommon(BindingViewHolder bindingViewHolder, ViewHolder binding) {
        SkinRowBinding rowBinding = (SkinRowBinding) binding;
        BottomBarSkinAssignActivity bottomBarSkinAssignActivity = this.activity;
        // Listeners are attached once per holder, not per bind, and they look up the item from the
        // holder's current position when clicked.
        rowBinding.selectedLayout.setOnClickListener(new SkinRowClickListener(this, bindingViewHolder, bottomBarSkinAssignActivity, 0));
        rowBinding.normalLayout.setOnClickListener(new SkinRowClickListener(this, bindingViewHolder, bottomBarSkinAssignActivity, 1));
    }
}
