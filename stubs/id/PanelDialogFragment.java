// Stand-in for a renamed DialogFragment base (id.PanelDialogFragment) the highlight style editor extends: W is its minified dismiss().
package id;

import androidx.fragment.app.DialogFragment;

public class PanelDialogFragment extends DialogFragment {
    /** dismiss() */
    public void W() {
        dismiss();
    }
}
