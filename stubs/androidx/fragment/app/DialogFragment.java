// Stand-in for androidx.fragment's DialogFragment under its real name (the minified name is i_2,
// which this extends): show adds the fragment and shows its view in a Dialog, dismiss closes the
// dialog and removes the fragment.
package androidx.fragment.app;

public class DialogFragment extends i_2 {
    public void show(FragmentManager manager, String tag) {
        b0(manager, tag);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) under its minified name: closes the dialog. */
    public void close(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
