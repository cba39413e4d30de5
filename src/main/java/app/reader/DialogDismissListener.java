/*
 * Function1 callback that resumes the read menu after a dialog closes; it ignores its argument and
 * returns Unit.
 */
package app.reader;

import io.legado.app.ui.book.read.ReadMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissListener implements Function1 {
    public final int action;
    public final ReadMenu menu;
    public DialogDismissListener(ReadMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ReadMenu menu = this.menu;
        // Action 0 and every other value both call resumeAfterDialog, so the action value does not
        // change the result.
        switch (action) {
            case 0: {
                menu.resumeAfterDialog();
                return unit;
            }
            default: {
                menu.resumeAfterDialog();
                return unit;
            }
        }
    }
}
