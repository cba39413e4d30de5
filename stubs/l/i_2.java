// Stand-in for appcompat's AlertDialog under its renamed name l.i_2: the platform AlertDialog.
package l;

import android.content.Context;

public class i_2 extends android.app.AlertDialog {
    public i_2(Context context) {
        super(context);
    }
}
