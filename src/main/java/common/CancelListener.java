// What cancelling a dialog does, by kind. Kind 2: the book-group dialog's loading dialog was cancelled, so the
// group dialog's running work stops.
package common;

import android.content.DialogInterface;

import app.ui.group.BookGroupDialog;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 2:
                ((BookGroupDialog) target).getViewModel().cancelWork();
                return;
            default:
                throw new IllegalArgumentException("unknown cancel kind " + kind);
        }
    }
}
