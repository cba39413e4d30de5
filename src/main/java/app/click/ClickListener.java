package app.click;

import android.view.View;

import app.adapter.BindingViewHolder;
import app.changesource.ChangeSourceAdapter;
import app.chapterlist.BookmarkAdapter;
import app.context.AppContextHolder;
import app.cover.BottomBarSkinAdapter;
import app.cover.PalettePickerAdapter;
import app.cover.SkinItem;
import app.parse.FileUtils;

import io.legado.app.data.entities.Bookmark;
import io.legado.app.data.entities.SearchBook;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a list row, picked by kind. Kind 9 switches to the clicked change-source row's
 * source; kind 10 opens the clicked bookmark; kind 16 applies the clicked bottom-bar skin; kind 18 hands
 * the clicked palette image to the palette dialog's callback; kinds 26 and 27 open the root folder of the
 * file manager and of the folder picker. The row's item is looked up by the
 * holder's position at click time, and a position with no item does nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ClickListener(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16: {
                BottomBarSkinAdapter adapter = (BottomBarSkinAdapter) owner;
                SkinItem item = (SkinItem) adapter.getItem(((BindingViewHolder) holder).getLayoutPosition());
                if (item == null) {
                    return;
                }
                // The default skin is stored as an empty name, which the adapter reads as
                // "default selected".
                FileUtils.putPref(AppContextHolder.get(), "bottomBarSkin", item.isDefault ? "" : item.name);
                adapter.notifyDataSetChanged();
                return;
            }
            case 18: {
                PalettePickerAdapter adapter = (PalettePickerAdapter) owner;
                File file = (File) adapter.getItem(((BindingViewHolder) holder).getLayoutPosition());
                if (file == null) {
                    return;
                }
                adapter.skinHolder.invoke(file);
                return;
            }
            case 9: {
                // A change-source row: switches the book to the clicked source, unless it is the
                // current one.
                ChangeSourceAdapter adapter = (ChangeSourceAdapter) owner;
                SearchBook book = (SearchBook) adapter.getItem(((BindingViewHolder) holder).getLayoutPosition());
                if (book != null && !Intrinsics.areEqual(book.getBookUrl(), adapter.callback.getCurrentBookUrl())) {
                    adapter.callback.switchToBook(book);
                }
                return;
            }
            case 10: {
                // A bookmark card: the list index is the layout position, the bookmark list has no
                // header.
                BookmarkAdapter adapter = (BookmarkAdapter) owner;
                Bookmark bookmark = (Bookmark) adapter.getItem(((BindingViewHolder) holder).getLayoutPosition());
                if (bookmark != null) {
                    adapter.listener.onBookmarkClick(bookmark);
                }
                return;
            }
            case 26: {
                // The file manager's "root" path entry: opens the root folder.
                io.legado.app.ui.file.FileManageActivity activity = (io.legado.app.ui.file.FileManageActivity) owner;
                activity.openDir(activity.getStorage().getRoot());
                return;
            }
            case 27: {
                // The folder picker's "root" path entry: opens the picker's root folder.
                app.ui.dispatch.FolderPickerViewModel viewModel = ((app.ui.dispatch.FolderPickerDialog) owner).getViewModel();
                viewModel.openDir(viewModel.getRoot());
                return;
            }
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}
