// Stand-in for Compose UI's input-connection host under its renamed name s3.d_2: a is the view an input
// connection is made for.
package s3;

import android.view.View;

public class d_2 {
    public final View a;

    public d_2(View view) {
        this.a = view;
    }
}
