// Stand-in for appcompat's AlertController as AlertDialog holds it (the dialog's field f): f is the
// dialog's list view, the content whose children the dialog tinting recolours. Filled by l.i_2 when shown.
package l;

import android.view.View;

public class AlertControllerViews {
    public View f;
}
