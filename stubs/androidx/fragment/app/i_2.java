// Stand-in for androidx.fragment's DialogFragment under its minified name i_2: b0 is show(manager, tag), which adds the fragment and shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class i_2 extends Fragment {
    Dialog dialog;

    public void b0(y_2 manager, String tag) {
        ((FragmentManager) manager).beginTransaction().add(this, tag).commit();
        View view = getView();
        if (view != null) {
            dialog = new Dialog(requireContext());
            dialog.setContentView(view);
            dialog.show();
        }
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
}
