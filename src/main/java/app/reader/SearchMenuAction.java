/*
 * Deferred action that SearchMenu runs after its menu closes, chosen by kind. Kind 0 opens the
 * menu bar, kind 1 opens the search results list, and any other value exits search.
 * SearchMenuClick creates these and passes them to closeMenu.
 */
package app.reader;

import io.legado.app.ui.book.read.SearchMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** [SearchMenu] 收起后执行的操作，按 [kind] 区分。 */
public final class SearchMenuAction implements Function0 {
    public final SearchMenu menu;
    public final int kind;

    public SearchMenuAction(SearchMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SearchMenu.openMenuBar(this.menu);
                return Unit.INSTANCE;
            case 1:
                SearchMenu.openSearchList(this.menu);
                return Unit.INSTANCE;
            default:
                SearchMenu.exitSearch(this.menu);
                return Unit.INSTANCE;
        }
    }
}
