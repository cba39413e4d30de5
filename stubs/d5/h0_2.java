// Stand-in for Compose UI's TextInputServiceAndroid under its renamed name d5.h0_2: a is the view that text input
// is attached to (its context gives the input method service).
package d5;

import android.view.View;

public class h0_2 {
    public final View a;

    public h0_2(View view) {
        this.a = view;
    }
}
