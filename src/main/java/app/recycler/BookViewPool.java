package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view pool shared by the explore cards' cover rows, so a cover view scrolled out of one card
 * can be reused in another.
 */
public final class BookViewPool extends RecyclerView.RecycledViewPool {
}
