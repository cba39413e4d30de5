/*
 * Lists palette image files for BottomBarSkinAssignActivity, and each row shows the bitmap the
 * activity has cached for that file. The items are the activity's items list, set in the
 * constructor. Row bindings come from inflating the palette row layout, and each row gets a
 * ClickListener built with this adapter and its holder.
 */
package app.cover;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;

import errors.ErrorReporter;

import views.ViewFinder;

import app.ui.binding.PalettePreviewBinding;

import io.legado.app.ui.config.BottomBarSkinAssignActivity;

import java.io.File;
import java.util.List;

import app.click.ClickListener;

import kotlin.jvm.functions.Function1;

import binding.ViewHolder;

public final class PalettePickerAdapter extends HeaderFooterAdapter2 {

    public final BottomBarSkinAssignActivity activity;
    public final Function1                   skinHolder;

    public PalettePickerAdapter(BottomBarSkinAssignActivity bottomBarSkinAssignActivity, BottomBarSkinAssignActivity bottomBarSkinAssignActivity2, Function1 lambdaDispatcher) {
        super(bottomBarSkinAssignActivity2);
        this.activity   = bottomBarSkinAssignActivity;
        this.skinHolder = lambdaDispatcher;
        setItems(bottomBarSkinAssignActivity.items);
    }

    @Override
    public final void onBindItem(BindingViewHolder bindingViewHolder, ViewHolder binding, Object obj, List list) {
        File file = (File) obj;
        ((PalettePreviewBinding) binding).preview.setImageBitmap((Bitmap) this.activity.bitmaps.get(file));
    }

    @Override
    public final ViewHolder onCreateItemBinding(ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.item_bottom_bar_skin_palette, viewGroup, false);
        int paletteId = R.id.iv_palette;
        // The inflated row must contain iv_palette; when it does not, ErrorReporter is called with
        // the resource name of the missing id.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(paletteId, inflate);
        if (imageView != null) {
            return new PalettePreviewBinding((FrameLayout) inflate, imageView);
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(paletteId)));
        return null;
    }

    @Override
    public final void onBindCommon(BindingViewHolder bindingViewHolder, ViewHolder binding) {
        ((PalettePreviewBinding) binding).root.setOnClickListener(new ClickListener(18, this, bindingViewHolder));
    }
}
