// Stand-in for appcompat's AlertDialog under its renamed name dialog.AlertDialog (the same class as l.i_2).
package dialog;

import android.content.Context;

public class AlertDialog extends l.i_2 {
    public AlertDialog(Context context) {
        super(context);
    }
}
