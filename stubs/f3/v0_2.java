// Stand-in for Compose UI's window-info owner under its renamed name f3.v0_2: a_4 the Android view it is hosted in.
package f3;

import android.view.View;

public class v0_2 {
    public final View a_4;

    public v0_2(View view) {
        this.a_4 = view;
    }
}
