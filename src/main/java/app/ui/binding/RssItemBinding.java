/*
 * Inflates the item_rss layout and keeps its FilletImageView icon and name text view, with the
 * ConstraintLayout root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.image.FilletImageView;
import binding.ViewHolder;

public final class RssItemBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final FilletImageView iconView;
    public final TextView nameText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RssItemBinding(ConstraintLayout constraintLayout, FilletImageView filletImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.iconView = filletImageView;
        this.nameText = textView;
    }

    /**
     * Checks the icon first, then the name; the first missing view is reported by resource name
     * and null is returned, so callers must check for null. The view is not attached to the parent
     * here. Casting the root to ConstraintLayout throws ClassCastException if the layout's root
     * element is another type.
     */
    public static RssItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_rss, viewGroup, false);
        FilletImageView filletImageView = (FilletImageView) ViewFinder.findChildViewById(R.id.iv_icon, inflate);
        if (filletImageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_icon)));
            return null;
        }
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_name, inflate);
        if (textView != null) {
            return new RssItemBinding((ConstraintLayout) inflate, filletImageView, textView);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_name)));
        return null;
    }
}
