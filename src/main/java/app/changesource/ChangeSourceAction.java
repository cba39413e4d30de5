/*
 * Builds and runs the delete confirmation for one candidate source in ChangeSourceAdapter. Mode 0
 * receives an AlertBuilder and fills in its message and buttons. Its positive button is a new
 * instance of this class in mode 1, which removes the book through the adapter's callback and
 * notifies rows 0 up to the adapter's item count.
 */
package app.changesource;

import app.dialog.AlertBuilder;
import app.util.HashCodeUtils;

import com.moread.reader.R;

import io.legado.app.data.entities.SearchBook;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/** Mode 0 fills the delete-confirmation dialog; mode 1 is its positive-button action. */
public final class ChangeSourceAction implements Function1 {
    public final int mode;
    public final ChangeSourceAdapter adapter;
    public final SearchBook book;

    public ChangeSourceAction(ChangeSourceAdapter changeSourceAdapter, SearchBook searchBook, int i) {
        this.mode = i;
        this.adapter = changeSourceAdapter;
        this.book = searchBook;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        SearchBook searchBook = this.book;
        ChangeSourceAdapter changeSourceAdapter = this.adapter;
        switch (i) {
            case 0:
                AlertBuilder alert = (AlertBuilder) p1;
                // The message is made by HashCodeUtils.join from the sure_del string, a newline
                // and the source's origin name.
                alert.setMessage(HashCodeUtils.join(changeSourceAdapter.context.getString(R.string.sure_del), "\n", searchBook.getOriginName()));
                alert.setNegativeButton(null);
                alert.setPositiveButton(new ChangeSourceAction(changeSourceAdapter, searchBook, 1));
                return unit;
            // Any mode other than 0 takes this branch. The change notice covers positions 0 to
            // getItemCount() with an empty payload list.
            default:
                changeSourceAdapter.callback.removeBook(searchBook);
                changeSourceAdapter.notifyItemsChanged(0, changeSourceAdapter.getItemCount(), EmptyList.INSTANCE);
                return unit;
        }
    }
}
