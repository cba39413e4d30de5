// Stand-in for appcompat's AlertDialog under its renamed name l.i_2: the platform AlertDialog.
package l;

import android.content.Context;

public class i_2 extends appcompat.dialog.AlertDialog {
    public i_2(Context context) {
        super(context);
    }

    /** The controller's views, as appcompat's AlertDialog.mAlert is read under its minified name. */
    public final AlertControllerViews f = new AlertControllerViews();

    /** getButton(which) under its minified name: the positive (-1), negative (-2) or neutral (-3) button. */
    public android.widget.Button e(int which) {
        return getButton(which);
    }

    @Override
    protected void onStart() {
        super.onStart();
        f.f = getListView();
    }
}
