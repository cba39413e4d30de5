/*
 * Deferred read-menu action: invoke calls one static ReadMenu helper chosen by index and returns
 * Unit.
 */
package app.reader;

import io.legado.app.ui.book.read.ReadMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadMenuActionRunner implements Function0 {
    public final int index;
    public final ReadMenu menu;
    public ReadMenuActionRunner(ReadMenu menu, int index) {
        this.index = index;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ReadMenu menu = this.menu;
        // Indexes 0 to 4 open the chapter list, read aloud, style settings, more settings and
        // search. Any other value, including a negative one, toggles auto paging.
        switch (index) {
            case 0: {
                ReadMenu.openChapterList(menu);
                return unit;
            }
            case 1: {
                ReadMenu.openReadAloud(menu);
                return unit;
            }
            case 2: {
                ReadMenu.openStyleSettings(menu);
                return unit;
            }
            case 3: {
                ReadMenu.openMoreSettings(menu);
                return unit;
            }
            case 4: {
                ReadMenu.openSearch(menu);
                return unit;
            }
            default: {
                ReadMenu.toggleAutoPage(menu);
                return unit;
            }
        }
    }
}
