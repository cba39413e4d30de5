// Stand-in for appcompat's AlertDialog under the renamed name appcompat.dialog.AlertDialog (l.i_2 is the same class
// under another name and extends this one): the platform AlertDialog.
package appcompat.dialog;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
