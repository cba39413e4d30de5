/*
 * Click handler for a MangaMenu whose mode picks the action: mode 1 toggles the menu, and every
 * other mode hides it.
 */
package app.reader;

import android.view.View;

import io.legado.app.ui.book.read.MangaMenu;

public final class MangaMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final MangaMenu menu;

    public MangaMenuClickListener(MangaMenu menu, int mode) {

        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 2 and any unlisted value all lead to the same hide call.
        switch (this.mode) {
            case 0:
                MangaMenu.hide(this.menu);
                return;
            case 1:
                MangaMenu.toggle(this.menu);
                return;
            case 2:
                MangaMenu.hide(this.menu);
                return;
            default:
                MangaMenu.hide(this.menu);
                return;
        }
    }
}
