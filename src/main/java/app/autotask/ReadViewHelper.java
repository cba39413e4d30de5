// Refreshes the reading screen's pages after the reader's position or content changed.
package app.autotask;

import io.legado.app.ui.book.read.ReadBookActivity;
import kotlin.jvm.functions.Function0;

public final class ReadViewHelper {
    private ReadViewHelper() {
    }

    /**
     * Redraws the pages relativePosition pages from the current one (0 = all from the current page), from the
     * reader's current position when resetPageOffset; then runs success. mask is the Kotlin default-argument
     * mask of the original call (bit 0 relativePosition, bit 1 resetPageOffset, bit 2 success given as default).
     */
    public static void upContent(ReadBookActivity activity, int relativePosition, boolean resetPageOffset,
            Function0 success, int mask) {
        if ((mask & 1) != 0) relativePosition = 0;
        if ((mask & 2) != 0) resetPageOffset = true;
        if ((mask & 4) != 0) success = null;
        final int pages = relativePosition;
        final boolean reset = resetPageOffset;
        final Function0 done = success;
        activity.runOnUiThread(() -> {
            activity.upContent(pages, reset);
            if (done != null) done.invoke();
        });
    }
}
