/*
 * Adapts an HttpLogEntry dialog to KeyEventDispatcher by sending each key event to the dialog's
 * superDispatchKeyEvent and returning its result.
 */
package appcompat.dialog;

import android.view.KeyEvent;

public final class KeyDispatchListener implements keydispatch.KeyEventDispatcher {
    public final HttpLogEntry dialog;

    public KeyDispatchListener(HttpLogEntry dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
