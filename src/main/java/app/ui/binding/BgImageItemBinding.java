/*
 * Inflates the item_bg_image layout and keeps typed references to its image view and name text
 * view, with a LinearLayout root returned by getRoot. The static inflate method checks the image
 * view before the name text, so a layout missing both reports only the image ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import binding.ViewHolder;

public final class BgImageItemBinding implements ViewHolder {
    public final LinearLayout rootView;
    public final ImageView bgImage;
    public final TextView nameText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public BgImageItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.bgImage = imageView;
        this.nameText = textView;
    }

    /**
     * Inflated without attaching to the parent. A missing child gives a reported resource name and
     * a null result instead of a binding.
     */
    public static BgImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_bg_image, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_bg, inflate);
        if (imageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_bg)));
            return null;
        }
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_name, inflate);
        if (textView != null) {
            return new BgImageItemBinding((LinearLayout) inflate, imageView, textView);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_name)));
        return null;
    }
}
