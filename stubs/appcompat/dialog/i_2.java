// Stand-in for appcompat's AlertDialog under its renamed name appcompat.dialog.i_2 (the same class as l.i_2).
package appcompat.dialog;

import android.content.Context;

public class i_2 extends l.i_2 {
    public i_2(Context context) {
        super(context);
    }
}
