// Stand-in for appcompat's ActionMenuView: a row of menu items; t its presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public q.l_2 t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
