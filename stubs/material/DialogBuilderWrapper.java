// Stand-in for material's MaterialAlertDialogBuilder under its renamed name material.DialogBuilderWrapper (rd.b_2 under
// another name): params the alert parameters (title), setView, the positive and negative buttons, create makes the
// dialog from them.
package material;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import appcompat.dialog.AlertController;
import dialog.AlertDialog;

public class DialogBuilderWrapper {
    public final Context context;
    public final AlertController params = new AlertController();
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeTextId;
    private DialogInterface.OnClickListener negativeListener;

    public DialogBuilderWrapper(Context context) {
        this.context = context;
    }

    public DialogBuilderWrapper setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilderWrapper setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public DialogBuilderWrapper setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeTextId = textId;
        negativeListener = listener;
        return this;
    }

    /**
     * Only the stored pieces are copied into a plain AlertDialog here, whereas the Material
     * builder also applies its themed shape background and insets.
     */
    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeTextId != 0) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(negativeTextId), negativeListener);
        }
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (view != null) {
            dialog.setView(view);
        }
        return dialog;
    }
}
