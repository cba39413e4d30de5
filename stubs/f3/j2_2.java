// Stand-in for a Compose UI registration under its renamed name f3.j2_2: c says it was disposed, d the target it was handed to.
package f3;

public class j2_2 {
    public boolean c;
    public z5.o_2 d;
    /** The view the host composes into. */
    public androidx.compose.ui.platform.AndroidComposeView a;
}
