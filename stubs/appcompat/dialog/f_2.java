// Stand-in for appcompat's AlertController.AlertParams under its renamed name appcompat.dialog.f_2 (the same
// class as l.f_2): d the title (inherited), o the dismiss listener.
package appcompat.dialog;

import android.content.DialogInterface;

public class f_2 extends l.f_2 {
    public DialogInterface.OnDismissListener o;
}
