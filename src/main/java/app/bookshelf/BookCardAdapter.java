package app.bookshelf;

import android.content.Context;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.adapter.LongClickListener;
import app.binding.ExploreEventHelper;
import app.diff.ResponseFactory;
import binding.ViewHolder;
import io.legado.app.data.entities.Book;

/**
 * The base of the bookshelf's book adapters (grid and list): the shelf's books; a tap opens one and a
 * long press goes to the listener (LongClickListener kind 5 for the grid, 6 for the list). The item layouts
 * are the subclasses'.
 */
public abstract class BookCardAdapter extends HeaderFooterAdapter {
    public final BooksListener listener;

    public BookCardAdapter(Context context, BooksListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ResponseFactory createDiffCallback() {
        return new ExploreEventHelper(11);
    }

    @Override
    public void bindItemView(BindingViewHolder holder, ViewHolder binding) {
        holder.itemView.setOnClickListener(v -> {
            Book book = (Book) getItem(holder.getLayoutPosition());
            if (book != null) listener.open(book);
        });
        holder.itemView.setOnLongClickListener(new LongClickListener(this, holder, binding, this instanceof BookShelfAdapter ? 5 : 6));
    }
}
