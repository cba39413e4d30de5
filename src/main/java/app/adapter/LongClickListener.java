/*
 * A single View.OnLongClickListener class serves several list screens. The type selects a branch,
 * and the first and second fields are cast to that branch's adapter and holder, or to a callback
 * and its value. Most branches look up the row's item by the holder's layout position and, when
 * one exists, forward it to a listener, a dialog or a popup menu. Every branch returns true, so
 * the long click is always consumed.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewHolder;
import app.bookmark.BookmarkEvent;
import app.bookshelf.BookCardAdapter;
import app.bookshelf.BookListAdapter;
import app.bookshelf.BookShelfAdapter;
import app.changesource.ChangeSourceAdapter;
import app.chapterlist.BookmarkAdapter;
import app.chapterlist.BookmarkListener;
import app.chapterlist.HighlightAdapter;
import app.chapterlist.HighlightListener;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.common.MapUtils;
import app.explore.MenuCallback;
import kotlin.jvm.functions.Function1;
import app.menu.MenuEntry;
import app.parse.FileUtils;
import app.actionmenu.ActionMenuPopup;
import app.reader.HighlightNoteDialog;

import com.moread.reader.R;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookHighlight;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.lib.prefs.Preference;

import kotlin.jvm.functions.Function2;

public final class LongClickListener implements View.OnLongClickListener {
    /**
     * Values 0 to 5 have their own branches; anything else goes to the BookListAdapter branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public LongClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                HeaderFooterAdapter2 adapter = (HeaderFooterAdapter2) this.first;
                RecyclerView.ViewHolder holder = (BindingViewHolder) this.second;
                Object item = adapter.getItem(holder.getLayoutPosition());
                // The item listener is optional; without one, the long click is still reported as
                // handled.
                if (item != null) {
                    Function2 listener = adapter.itemLongClickListener;
                    if (listener != null) {
                        listener.invoke(holder, item);
                    }
                }
                return true;
            }
            case 1:
                ((Function1) this.first).invoke((Preference) this.second);
                return true;
            case 2: {
                HeaderFooterAdapter adapter = (ChangeSourceAdapter) this.first;
                RecyclerView.ViewHolder holder = (BindingViewHolder) this.second;
                View itemView = holder.itemView;
                // getItem subtracts the header count, so a header row yields null and no menu is
                // shown.
                SearchBook book = (SearchBook) adapter.getItem(holder.getLayoutPosition());
                Context context = adapter.context;
                if (book != null) {
                    ActionMenuPopup popup = new ActionMenuPopup(context);
                    popup.enableRecyclerView();
                    // A LinkedHashSet keeps the two selected keys in the given order.
                    popup.setSelectedKeys(new java.util.LinkedHashSet<>(ArrayUtils.toList(new String[]{"disableSource", "deleteSource"})));
                    popup.setEntries(MapUtils.mapOf(new MenuEntry[]{
                            new MenuEntry("topSource", context.getString(R.string.to_top)),
                            new MenuEntry("bottomSource", context.getString(R.string.to_bottom)),
                            new MenuEntry("editSource", context.getString(R.string.edit_source)),
                            new MenuEntry("disableSource", context.getString(R.string.disable_source)),
                            new MenuEntry("deleteSource", context.getString(R.string.delete_source))}));
                    // MenuCallback type 19 gets the adapter, the pressed book and the popup to
                    // handle the chosen entry.
                    popup.callback = new MenuCallback(19, adapter, book, popup);
                    // Drops the menu below the row, shifted 4 dp down after dp-to-pixel
                    // conversion.
                    popup.showAsDropDown(itemView, 0, (int) FileUtils.dpToPx(4.0F));
                }
                return true;
            }
            case 3: {
                BookmarkAdapter adapter = (BookmarkAdapter) this.first;
                RecyclerView.ViewHolder holder = (BindingViewHolder) this.second;
                // Bookmarks are read directly from the adapter's items by layout position, with no
                // header shift.
                Bookmark bookmark = (Bookmark) CollectionUtils.getOrNull(holder.getLayoutPosition(), adapter.items);
                if (bookmark != null) {
                    BookmarkListener listener = adapter.listener;
                    int layoutPosition = holder.getLayoutPosition();
                    // The dialog event carries the bookmark and its current layout position.
                    FileUtils.showDialog(listener, new BookmarkEvent(bookmark, layoutPosition));
                }
                return true;
            }
            case 4: {
                HighlightAdapter adapter = (HighlightAdapter) this.first;
                RecyclerView.ViewHolder holder = (BindingViewHolder) this.second;
                // As with bookmarks, the highlight is taken directly by layout position from the
                // adapter's items.
                BookHighlight highlight = (BookHighlight) CollectionUtils.getOrNull(holder.getLayoutPosition(), adapter.items);
                if (highlight != null) {
                    HighlightListener listener = adapter.listener;
                    holder.getLayoutPosition();
                    FileUtils.showDialog(listener, new HighlightNoteDialog(highlight));
                }
                return true;
            }
            case 5: {
                BookShelfAdapter adapter = (BookShelfAdapter) this.first;
                Book book = (Book) adapter.getItem(((BindingViewHolder) this.second).getLayoutPosition());
                if (book != null) {
                    // Shelf long clicks pass the book to the adapter's listener; a missing item
                    // still leaves the event consumed.
                    adapter.listener.onBookLongClick(book);
                }
                return true;
            }
            default: {
                BookListAdapter adapter = (BookListAdapter) this.first;
                Book book2 = (Book) adapter.getItem(((BindingViewHolder) this.second).getLayoutPosition());
                if (book2 != null) {
                    adapter.listener.onBookLongClick(book2);
                }
                return true;
            }
        }
    }

    /**
     * The binding argument is not stored; only the adapter, the holder and the branch type are
     * kept.
     */
    public LongClickListener(BookCardAdapter adapter, BindingViewHolder holder, ViewHolder binding, int i) {
        this.type = i;
        this.first = adapter;
        this.second = holder;
    }
}
