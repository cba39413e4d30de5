// Stand-in for appcompat's AlertDialog.Builder under its renamed name appcompat.dialog.k_2: the platform builder.
package appcompat.dialog;

import android.content.Context;

public class k_2 extends android.app.AlertDialog.Builder {
    public k_2(Context context) {
        super(context);
    }
}
