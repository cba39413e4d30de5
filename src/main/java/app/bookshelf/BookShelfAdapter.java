/*
 * Fills the bookshelf's grid cells. Because this is a BookShelfAdapter, the base adapter wires
 * each cell's long press to LongClickListener kind 5, and a tap still opens the book through the
 * listener.
 */
package app.bookshelf;

import android.content.Context;
import android.view.ViewGroup;

import app.adapter.BindingViewHolder;
import app.ui.binding.BookshelfGridItemBinding;
import binding.ViewHolder;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.widget.image.CoverImageView;

import java.util.List;

/** The bookshelf's books as a grid of covers with their names, in the tree's grid cells. */
public class BookShelfAdapter extends BookCardAdapter {
    public BookShelfAdapter(Context context, BooksListener listener) {
        super(context, listener);
    }

    @Override
    public ViewHolder createItemBinding(ViewGroup parent) {
        return BookshelfGridItemBinding.inflate(inflater, parent);
    }

    @Override
    public void bindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads) {
        // The item must be a Book and the binding one made by createItemBinding, or the casts
        // throw; only the name and cover are set.
        Book book = (Book) item;
        ((BookshelfGridItemBinding) binding).name.setText(book.getName());
        CoverImageView.c(((BookshelfGridItemBinding) binding).cover, book.getDisplayCover(), book.getName(), book.getAuthor(), false, book.getOrigin(), null, null, null, 224);
    }
}
