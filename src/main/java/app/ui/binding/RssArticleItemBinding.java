/*
 * Inflates the item_rss_article layout and holds its image, publication date and title views under
 * a ConstraintLayout root. The static inflate method builds the tree detached from the parent. It
 * checks the image, date and title views in that order and creates the binding only once all three
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import binding.ViewHolder;

public final class RssArticleItemBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView pubDateText;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RssArticleItemBinding(ConstraintLayout rootView, ImageView imageView, TextView pubDateText, TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pubDateText = pubDateText;
        this.titleText = titleText;
    }

    /**
     * The parent only supplies layout parameters, because attachToRoot is false. Each missing view
     * ends the method early: its resource name goes to ErrorReporter and null is returned. So a
     * layout lacking both date and title reports only the date.
     */
    public static RssArticleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_rss_article, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_view, inflate);
        if (imageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image_view)));
            return null;
        }
        TextView pubDateText = (TextView) ViewFinder.findChildViewById(R.id.tv_pub_date, inflate);
        if (pubDateText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_pub_date)));
            return null;
        }
        TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.tv_title, inflate);
        if (titleText != null) {
            return new RssArticleItemBinding((ConstraintLayout) inflate, imageView, pubDateText, titleText);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_title)));
        return null;
    }
}
