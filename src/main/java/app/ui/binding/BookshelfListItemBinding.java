/*
 * Binds the list-style bookshelf item, which carries more views than the grid form. Besides the
 * cover, unread badge, hasNewLayout frame, progress bar and spinner, it has author, last, last
 * update time, name, read and read percent text views and a foreground view. inflate checks every
 * required child ID in a fixed order, including three icon views it verifies but does not store.
 * It builds the binding only once all are found. A missing view stops the walk, is reported by
 * resource name and makes inflate return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.BadgeView;
import bindings.ViewHolder;

public final class BookshelfListItemBinding implements ViewHolder {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final io.legado.app.ui.widget.text.BadgeView unreadBadge;
    public final android.widget.FrameLayout hasNewLayout;
    public final io.legado.app.ui.widget.image.CoverImageView cover;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final io.legado.app.ui.widget.anima.RotateLoading loading;
    public final android.widget.TextView author;
    public final android.widget.TextView last;
    public final android.widget.TextView lastUpdateTime;
    public final android.widget.TextView name;
    public final android.widget.TextView read;
    public final android.widget.TextView readPercent;
    /**
     * Declared as plain View to match the uncast lookup of vw_foreground in inflate, so any widget
     * type the layout places there is accepted.
     */
    public final android.view.View foreground;
    public BookshelfListItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, io.legado.app.ui.widget.text.BadgeView unreadBadge, android.widget.FrameLayout hasNewLayout, io.legado.app.ui.widget.image.CoverImageView cover, com.google.android.material.progressindicator.LinearProgressIndicator progress, io.legado.app.ui.widget.anima.RotateLoading loading, android.widget.TextView author, android.widget.TextView last, android.widget.TextView lastUpdateTime, android.widget.TextView name, android.widget.TextView read, android.widget.TextView readPercent, android.view.View foreground) { this.root = root;this.unreadBadge=unreadBadge;this.hasNewLayout=hasNewLayout;this.cover=cover;this.progress=progress;this.loading=loading;this.author=author;this.last=last;this.lastUpdateTime=lastUpdateTime;this.name=name;this.read=read;this.readPercent=readPercent;this.foreground=foreground; }

    @Override
    public View getRoot() { return root; }
    
    public static BookshelfListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int rid;
        // With parent given and attachToRoot false, the inflater builds layout params for the
        // parent but leaves attaching the item to the caller.
        View root = inflater.inflate(R.layout.item_bookshelf_list, parent, false);
        io.legado.app.ui.widget.text.BadgeView unreadBadge;
        android.widget.FrameLayout hasNewLayout;
        io.legado.app.ui.widget.image.CoverImageView cover;
        com.google.android.material.progressindicator.LinearProgressIndicator progress;
        io.legado.app.ui.widget.anima.RotateLoading loading;
        android.widget.TextView author, last, lastUpdateTime, name, read, readPercent;
        android.view.View foreground;
        // rid is set before each lookup and each null result breaks out of the block. After a
        // break, rid names the first absent view and no later IDs are searched.
        missing: {
            rid = R.id.bv_unread;
            unreadBadge = (BadgeView) ViewFinder.findView(rid, root);
            if (unreadBadge == null) { break missing; }
            rid = R.id.fl_has_new;
            hasNewLayout = (FrameLayout) ViewFinder.findView(rid, root);
            if (hasNewLayout == null) { break missing; }
            rid = R.id.iv_author;
            // The icons are only checked for presence, not kept.
            View icon;
            // A single local is reused for all three icon lookups, and each result overwrites the
            // previous one. The cast to AppCompatImageView still throws ClassCastException if the
            // found view has another type.
            icon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (icon == null) { break missing; }
            rid = R.id.iv_cover;
            cover = (CoverImageView) ViewFinder.findView(rid, root);
            if (cover == null) { break missing; }
            rid = R.id.iv_last;
            icon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (icon == null) { break missing; }
            rid = R.id.iv_read;
            icon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (icon == null) { break missing; }
            rid = R.id.pb_read_progress;
            progress = (LinearProgressIndicator) ViewFinder.findView(rid, root);
            if (progress == null) { break missing; }
            rid = R.id.rl_loading;
            loading = (RotateLoading) ViewFinder.findView(rid, root);
            if (loading == null) { break missing; }
            rid = R.id.tv_author;
            author = (TextView) ViewFinder.findView(rid, root);
            if (author == null) { break missing; }
            rid = R.id.tv_last;
            last = (TextView) ViewFinder.findView(rid, root);
            if (last == null) { break missing; }
            rid = R.id.tv_last_update_time;
            lastUpdateTime = (TextView) ViewFinder.findView(rid, root);
            if (lastUpdateTime == null) { break missing; }
            rid = R.id.tv_name;
            name = (TextView) ViewFinder.findView(rid, root);
            if (name == null) { break missing; }
            rid = R.id.tv_read;
            read = (TextView) ViewFinder.findView(rid, root);
            if (read == null) { break missing; }
            rid = R.id.tv_read_percent;
            readPercent = (TextView) ViewFinder.findView(rid, root);
            if (readPercent == null) { break missing; }
            rid = R.id.vw_foreground;
            foreground = ViewFinder.findView(rid, root);
            if (foreground == null) { break missing; }
            // The thirteen positional arguments include six of the same TextView type, so swapping
            // two of them still compiles. Their order must match the constructor's parameter list
            // exactly.
            return new BookshelfListItemBinding((androidx.constraintlayout.widget.ConstraintLayout)root, unreadBadge, hasNewLayout, cover, progress, loading, author, last, lastUpdateTime, name, read, readPercent, foreground);
        }
        // This line is only reached through a break, so rid holds the missing ID, and
        // getResourceName gives the readable name used in the message.
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
