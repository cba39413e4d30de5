// Stand-in for appcompat's MenuPopupHelper under its renamed name p.u_2: i the popup, b() whether it shows.
package p;

import android.widget.PopupWindow;

public class u_2 {
    public final PopupWindow i;

    public u_2(PopupWindow popup) {
        this.i = popup;
    }

    public boolean b() {
        return i.isShowing();
    }
}
