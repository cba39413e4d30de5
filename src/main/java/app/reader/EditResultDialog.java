// A dialog that starts an editor screen for a result: resultOk is set once the editor returns RESULT_OK
// (app.dispatch3.MultiCallback).
package app.reader;

import androidx.fragment.app.DialogFragment;

public class EditResultDialog extends DialogFragment {
    public boolean resultOk;
}
