// Stand-in for androidx.fragment's DialogFragment under its minified name i_2: b0 is show(manager, tag), which adds the fragment and shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class i_2 extends Fragment {
    Dialog dialog;

    /**
     * mShowsDialog and mDialog under their minified names, as DialogFragment's own view observer
     * reads them. This stand-in puts the view into its dialog in b0 itself, so h stays false and l unset.
     */
    public boolean h;
    public Dialog l;
    /** mTheme under its minified name: the dialog's theme, 0 for the default. */
    public int f;

    public i_2() {
    }

    public i_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** onCreateDialog under its minified name: the Dialog that b0 puts the view into. */
    public Dialog Z(android.os.Bundle savedInstanceState) {
        return new Dialog(requireContext(), f);
    }

    /** setupDialog(style, dialog) under its minified name: style 3 (no input) adds the not-focusable and not-touchable flags; styles 1 to 3 drop the title. */
    public void a0(int style, Dialog dialog) {
        if (style == 3 && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(24);
        }
        if (style == 1 || style == 2 || style == 3) {
            dialog.requestWindowFeature(1);
        }
    }

    public void b0(y_2 manager, String tag) {
        ((FragmentManager) manager).beginTransaction().add(this, tag).commit();
        View view = getView();
        if (view != null) {
            dialog = Z(null);
            dialog.setContentView(view);
            dialog.setOnDismissListener(this::onDismiss);
            dialog.setOnCancelListener(this::onCancel);
            dialog.show();
        }
    }

    /** The dialog was cancelled (a back press or a tap outside); onDismiss follows. */
    public void onCancel(android.content.DialogInterface dialog) {
    }

    /** The dialog was closed (its dismiss, a back press or a tap outside). */
    public void onDismiss(android.content.DialogInterface dialog) {
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** dismiss() under its minified name: closes the dialog and removes the fragment. */
    public void X() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) under its minified name: the same as X(). */
    public void Y(boolean allowStateLoss, boolean fromOnDismiss) {
        X();
    }
}
