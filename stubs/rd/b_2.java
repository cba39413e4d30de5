// Stand-in for material's MaterialAlertDialogBuilder under its renamed name rd.b_2: c the alert parameters
// (title d, dismiss listener o), w sets the content view, n (show) creates the dialog from them and shows it.
package rd;

import android.content.Context;
import android.view.View;

public class b_2 {
    public final Context context;
    public final appcompat.dialog.f_2 c = new appcompat.dialog.f_2();
    private View view;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 w(View view) {
        this.view = view;
        return this;
    }

    public appcompat.dialog.i_2 n() {
        appcompat.dialog.i_2 dialog = new appcompat.dialog.i_2(context);
        if (c.d != null) {
            dialog.setTitle(c.d);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (c.o != null) {
            dialog.setOnDismissListener(c.o);
        }
        dialog.show();
        return dialog;
    }
}
