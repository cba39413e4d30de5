/*
 * Click listener for SearchMenu's buttons. Kinds 0 to 2 close the menu and then run
 * SearchMenuAction kinds 1, 0 and 2 in that order. Kinds 3 to 6 step through the search results,
 * and any other kind only closes the menu, with no follow-up action.
 */
package app.reader;

import android.view.View;
import io.legado.app.ui.book.read.SearchMenu;

/** [SearchMenu] 各按钮的点击监听，按 [kind] 区分。 */
public final class SearchMenuClick implements View.OnClickListener {
    public final SearchMenu menu;
    public final int kind;

    public SearchMenuClick(SearchMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.kind) {
            case 0: {
                // The numbering is crossed: click kind 0 runs action 1, which opens the results
                // list, and click kind 1 runs action 0, which opens the menu bar.
                this.menu.closeMenu(new SearchMenuAction(this.menu, 1));
                return;
            }
            case 1: {
                this.menu.closeMenu(new SearchMenuAction(this.menu, 0));
                return;
            }
            case 2: {
                this.menu.closeMenu(new SearchMenuAction(this.menu, 2));
                return;
            }
            case 3: {
                // Kinds 3 and 4 both move one result back, and kinds 5 and 6 one forward; each
                // step is relative to the current result.
                this.menu.moveSearchResult(-1);
                return;
            }
            case 4: {
                this.menu.moveSearchResult(-1);
                return;
            }
            case 5: {
                this.menu.moveSearchResult(1);
                return;
            }
            case 6: {
                this.menu.moveSearchResult(1);
                return;
            }
            case 7: {
                // Passing null closes the menu with no follow-up action.
                this.menu.closeMenu(null);
                return;
            }
            default: {
                this.menu.closeMenu(null);
                return;
            }
        }
    }
}
