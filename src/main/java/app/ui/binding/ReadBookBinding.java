// Views of activity_book_read (the reading screen): the page view, the selection cursors, the navigation-bar
// spacer, the read-aloud float bar, the read and search menus and the anchor of the text action menu.
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.SearchMenu;
import io.legado.app.ui.book.read.page.ReadView;

public final class ReadBookBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageView cursorLeft;
    public final ImageView cursorRight;
    public final View navigationBar;
    public final ReadAloudBarBinding readAloudBar;
    public final ReadMenu readMenu;
    public final ReadView readView;
    public final SearchMenu searchMenu;
    public final View textMenuPosition;

    public ReadBookBinding(FrameLayout rootLayout, ImageView cursorLeft, ImageView cursorRight, View navigationBar,
                           ReadAloudBarBinding readAloudBar, ReadMenu readMenu, ReadView readView, SearchMenu searchMenu,
                           View textMenuPosition) {
        this.rootLayout = rootLayout;
        this.cursorLeft = cursorLeft;
        this.cursorRight = cursorRight;
        this.navigationBar = navigationBar;
        this.readAloudBar = readAloudBar;
        this.readMenu = readMenu;
        this.readView = readView;
        this.searchMenu = searchMenu;
        this.textMenuPosition = textMenuPosition;
    }

    public View getRoot() {
        return rootLayout;
    }
}
