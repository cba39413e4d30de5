// A dialog button's click (app/export/MultiActionTask's review-icon menu): kind 0 runs its action with the dialog,
// kind 1 only lets the dialog close.
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    private final int kind;
    private final Function1 action;

    public DialogClickAdapter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0 && action != null) action.invoke(dialog);
    }
}
