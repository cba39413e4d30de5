/*
 * Binds an item view the caller has already inflated, exposing its badge, cover image, circle
 * image, labels bar, four text views and divider under a ConstraintLayout root. Unlike the
 * inflate-based bindings here, bind takes an existing view, so the caller decides where and how it
 * was inflated. Each required child is looked up in a fixed order, and the binding is built only
 * when all nine are present. Otherwise the first missing ID is reported and null comes back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.LabelsBar;
import io.legado.app.ui.widget.image.CircleImageView;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.BadgeView;
import binding.ViewHolder;

public final class SearchBookItemBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final BadgeView badgeView;
    public final CoverImageView coverImage;
    public final CircleImageView avatarImage;
    public final LabelsBar labelsBar;
    public final TextView authorText;
    public final TextView introduceText;
    public final TextView lastedText;
    public final TextView nameText;
    public final View dividerView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public SearchBookItemBinding(ConstraintLayout rootView, BadgeView badgeView, CoverImageView coverImage, CircleImageView avatarImage, LabelsBar labelsBar, TextView authorText, TextView introduceText, TextView lastedText, TextView nameText, View dividerView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.labelsBar = labelsBar;
        this.authorText = authorText;
        this.introduceText = introduceText;
        this.lastedText = lastedText;
        this.nameText = nameText;
        this.dividerView = dividerView;
    }

    /**
     * The view passed in must be the item's root, since it is cast to ConstraintLayout and also
     * serves as the parent that every lookup searches within.
     */
    public static SearchBookItemBinding bind(View view) {
        BadgeView badgeView = (BadgeView) ViewFinder.findChildViewById(R.id.bv_originCount, view);
        if (badgeView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bv_originCount)));
            return null;
        }
        CoverImageView coverImageView = (CoverImageView) ViewFinder.findChildViewById(R.id.iv_cover, view);
        if (coverImageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
            return null;
        }
        CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(R.id.iv_in_bookshelf, view);
        if (circleImageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_in_bookshelf)));
            return null;
        }
        LabelsBar labelsBar = (LabelsBar) ViewFinder.findChildViewById(R.id.ll_kind, view);
        if (labelsBar == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_kind)));
            return null;
        }
        // The cast sits between the labels-bar and author checks. So a view that is not a
        // ConstraintLayout still gets its first four children checked, and any missing one
        // reported, before this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView authorText = (TextView) ViewFinder.findChildViewById(R.id.tv_author, view);
        if (authorText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_author)));
            return null;
        }
        TextView introduceText = (TextView) ViewFinder.findChildViewById(R.id.tv_introduce, view);
        if (introduceText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_introduce)));
            return null;
        }
        TextView lastedText = (TextView) ViewFinder.findChildViewById(R.id.tv_lasted, view);
        if (lastedText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_lasted)));
            return null;
        }
        // Example: if tv_lasted exists but tv_name does not, the seven earlier lookups succeed,
        // tv_name's resource name is reported, and null is returned without checking v_divider.
        TextView nameText = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
        if (nameText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_name)));
            return null;
        }
        // The divider is the last required view. Only here is the binding constructed, passing the
        // root and all nine children in constructor order.
        View dividerView = ViewFinder.findChildViewById(R.id.v_divider, view);
        if (dividerView != null) {
            return new SearchBookItemBinding(constraintLayout, badgeView, coverImageView, circleImageView, labelsBar, authorText, introduceText, lastedText, nameText, dividerView);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.v_divider)));
        return null;
    }
}
