// Stand-in for the Compose UI node under the renamed name f3.k_2 that f3.n_2 makes for an AndroidComposeView: a
// Modifier.Node (modifiers.ElementState) bound to that view.
package f3;

import androidx.compose.ui.platform.AndroidComposeView;

public class k_2 extends modifiers.ElementState {
    public final AndroidComposeView a;
    public final AndroidComposeView p;

    public k_2(AndroidComposeView view) {
        this.a = view;
        this.p = view;
    }
}
