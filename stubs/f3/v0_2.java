// Stand-in for Compose UI's composition-local provider under its renamed name f3.v0_2: a provides the view's locals to
// content (here it composes content directly).
package f3;

public class v0_2 {
    /** The view-tree owner made from a_4 on first use. */
    public e0_2 w;
    public Object a_4 = this;

    public void a(androidx.compose.ui.platform.AndroidComposeView view, d2.i_2 content, t1.z_2 composer, int changed) {
        composer.y(content, view);
    }
}
