/*
 * Fills the bookshelf's list rows. The base adapter does the click wiring: a tap goes to the
 * listener's open and a long press goes to LongClickListener kind 6. This subclass only inflates
 * and fills each row.
 */
package app.bookshelf;

import android.content.Context;
import android.view.ViewGroup;

import app.adapter.BindingViewHolder;
import app.ui.binding.BookshelfListItemBinding;
import binding.ViewHolder;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.widget.image.CoverImageView;

import java.util.List;

/** The bookshelf's books as a list: name, author and latest chapter in the tree's list rows. */
public class BookListAdapter extends BookCardAdapter {
    public BookListAdapter(Context context, BooksListener listener) {
        super(context, listener);
    }

    @Override
    public ViewHolder createItemBinding(ViewGroup parent) {
        return BookshelfListItemBinding.inflate(inflater, parent);
    }

    @Override
    public void bindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads) {
        // Both casts assume the row was made by createItemBinding and the item is a Book; anything
        // else throws ClassCastException.
        BookshelfListItemBinding row = (BookshelfListItemBinding) binding;
        Book book = (Book) item;
        row.name.setText(book.getName());
        row.author.setText(book.getAuthor());
        row.last.setText(book.getLatestChapterTitle());
        CoverImageView.c(row.cover, book.getDisplayCover(), book.getName(), book.getAuthor(), false, book.getOrigin(), null, null, null, 224);
    }
}
