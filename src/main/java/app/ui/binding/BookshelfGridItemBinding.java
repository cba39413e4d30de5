/*
 * Binds the grid-style bookshelf item. It inflates the layout without attaching it and keeps typed
 * references to the unread badge, cover card, cover image, read progress bar, loading spinner and
 * name text. inflate looks up the six children in a fixed order. It either returns a complete
 * binding or reports the first missing ID and returns null, so callers must handle a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.BadgeView;
import bindings.ViewHolder;

public final class BookshelfGridItemBinding implements ViewHolder {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final io.legado.app.ui.widget.text.BadgeView unreadBadge;
    public final com.google.android.material.card.MaterialCardView coverCard;
    public final io.legado.app.ui.widget.image.CoverImageView cover;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final io.legado.app.ui.widget.anima.RotateLoading loading;
    public final android.widget.TextView name;
    public BookshelfGridItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, io.legado.app.ui.widget.text.BadgeView unreadBadge, com.google.android.material.card.MaterialCardView coverCard, io.legado.app.ui.widget.image.CoverImageView cover, com.google.android.material.progressindicator.LinearProgressIndicator progress, io.legado.app.ui.widget.anima.RotateLoading loading, android.widget.TextView name) { this.root = root;this.unreadBadge=unreadBadge;this.coverCard=coverCard;this.cover=cover;this.progress=progress;this.loading=loading;this.name=name; }

    @Override
    public View getRoot() { return root; }
    
    public static BookshelfGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int rid;
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // the parent, while adding the view to a container is left to the caller.
        View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
        io.legado.app.ui.widget.text.BadgeView unreadBadge;
        com.google.android.material.card.MaterialCardView coverCard;
        io.legado.app.ui.widget.image.CoverImageView cover;
        com.google.android.material.progressindicator.LinearProgressIndicator progress;
        io.legado.app.ui.widget.anima.RotateLoading loading;
        android.widget.TextView name;
        // Lookups stop at the first null. rid is reassigned before each lookup, so after a break
        // it names the view that failed, and the views after it are never searched.
        missing: {
            rid = R.id.bv_unread;
            unreadBadge = (BadgeView) ViewFinder.findView(rid, root);
            if (unreadBadge == null) { break missing; }
            rid = R.id.cover_card;
            coverCard = (MaterialCardView) ViewFinder.findView(rid, root);
            if (coverCard == null) { break missing; }
            rid = R.id.iv_cover;
            cover = (CoverImageView) ViewFinder.findView(rid, root);
            if (cover == null) { break missing; }
            rid = R.id.pb_read_progress;
            progress = (LinearProgressIndicator) ViewFinder.findView(rid, root);
            if (progress == null) { break missing; }
            rid = R.id.rl_loading;
            loading = (RotateLoading) ViewFinder.findView(rid, root);
            if (loading == null) { break missing; }
            rid = R.id.tv_name;
            name = (TextView) ViewFinder.findView(rid, root);
            if (name == null) { break missing; }
            // The root is cast to ConstraintLayout here. A layout whose root has another type
            // throws ClassCastException instead of taking the reporting path.
            return new BookshelfGridItemBinding((androidx.constraintlayout.widget.ConstraintLayout)root, unreadBadge, coverCard, cover, progress, loading, name);
        }
        // This line is reached only through a break, so rid is always the ID of a missing view;
        // getResourceName turns that integer into a readable name for the report.
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
