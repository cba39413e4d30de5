package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewHolder;

/**
 * Binding of item_change_source: one candidate source of a book, with its name, author, latest
 * chapter, chapter word count and response time, a mark for the current source and the praise and
 * dislike icons.
 */
public final class ChangeSourceItemBinding implements ViewHolder {
    public final ConstraintLayout root;
    public final AppCompatImageView bad;
    public final AppCompatImageView checked;
    public final AppCompatImageView good;
    public final TextView author;
    public final TextView wordCount;
    public final TextView last;
    public final TextView origin;
    public final TextView respondTime;

    public ChangeSourceItemBinding(ConstraintLayout root, AppCompatImageView bad, AppCompatImageView checked,
            AppCompatImageView good, TextView author, TextView wordCount, TextView last, TextView origin,
            TextView respondTime) {
        this.root = root;
        this.bad = bad;
        this.checked = checked;
        this.good = good;
        this.author = author;
        this.wordCount = wordCount;
        this.last = last;
        this.origin = origin;
        this.respondTime = respondTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
