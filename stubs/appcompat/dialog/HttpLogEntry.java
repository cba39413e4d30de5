// Stand-in for appcompat's AppCompatDialog (as AppCompatDialogFragment builds it) under the renamed name
// appcompat.dialog.HttpLogEntry: a DialogWrapper that also offers the plain key dispatch to KeyEventDispatcher.
package appcompat.dialog;

import android.content.Context;
import android.view.KeyEvent;

public class HttpLogEntry extends DialogWrapper {
    public HttpLogEntry(Context context, int theme) {
        super(context, theme);
    }

    /** The dialog's own key handling, without the dispatcher in front of it. */
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
