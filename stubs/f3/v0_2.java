// Stand-in for Compose UI's AndroidComposeView owner pieces under the renamed name f3.v0_2: a_4 the Android view it is
// hosted in (the window-info owner); a provides the view's composition locals to content (here it composes content
// directly).
package f3;

import android.view.View;

public class v0_2 {
    /** The view-tree owner made from a_4 on first use. */
    public e0_2 w;
    public final View a_4;

    public v0_2() {
        this(null);
    }

    public v0_2(View view) {
        this.a_4 = view;
    }

    public void a(androidx.compose.ui.platform.AndroidComposeView view, d2.i_2 content, t1.z_2 composer, int changed) {
        composer.y(content, view);
    }
}
