// Stand-in for material's MaterialAlertDialogBuilder under its renamed name rd.b_2: c the alert parameters
// (title d, message f, dismiss listener o), w sets the content view, r and p the positive and negative buttons, c (create) makes
// the dialog from them and n (show) also shows it.
package rd;

import android.content.Context;
import android.view.View;

public class b_2 {
    public final Context context;
    public final appcompat.dialog.f_2 c = new appcompat.dialog.f_2();
    private View view;
    private CharSequence positiveText;
    private android.content.DialogInterface.OnClickListener positiveListener;
    private int negativeTextId;
    private android.content.DialogInterface.OnClickListener negativeListener;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 w(View view) {
        this.view = view;
        return this;
    }

    /** setPositiveButton(text, listener) under its minified name. */
    public b_2 r(CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    /** setPositiveButton(textId, listener) under its minified name. */
    public b_2 q(int textId, android.content.DialogInterface.OnClickListener listener) {
        return r(context.getText(textId), listener);
    }

    /** setNegativeButton(textId, listener) under its minified name. */
    public b_2 p(int textId, android.content.DialogInterface.OnClickListener listener) {
        negativeTextId = textId;
        negativeListener = listener;
        return this;
    }

    public appcompat.dialog.i_2 n() {
        appcompat.dialog.i_2 dialog = c();
        dialog.show();
        return dialog;
    }

    /** create() under its minified name: the dialog, not shown yet. */
    public appcompat.dialog.i_2 c() {
        appcompat.dialog.i_2 dialog = new appcompat.dialog.i_2(context);
        if (positiveText != null) {
            dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeTextId != 0) {
            dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, context.getText(negativeTextId), negativeListener);
        }
        if (c.d != null) {
            dialog.setTitle(c.d);
        }
        if (c.f != null) {
            dialog.setMessage(c.f);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (c.o != null) {
            dialog.setOnDismissListener(c.o);
        }
        return dialog;
    }
}
