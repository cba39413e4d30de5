// Stand-in for appcompat's AppCompatDialog under the renamed name appcompat.dialog.DialogWrapper (no AAR is served
// here): a platform Dialog that is its own delegate, so window features go to the dialog itself.
package appcompat.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogWrapper extends Dialog {
    public DialogWrapper(Context context) {
        super(context);
    }

    public DialogWrapper(Context context, int theme) {
        super(context, theme);
    }

    /** AppCompatDelegate's place: requestWindowFeature and the like act on this dialog. */
    public DialogWrapper getDelegate() {
        return this;
    }
}
