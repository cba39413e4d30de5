// Stand-in for Compose UI's ProvideAndroidCompositionLocals under its renamed name f3.y0_2: composes content with the
// view as its parameter.
package f3;

public final class y0_2 {
    private y0_2() {
    }

    public static void a(androidx.compose.ui.platform.AndroidComposeView view, k0_2 owner, d2.i_2 content, t1.z_2 composer, int changed) {
        composer.y(content, view);
    }
}
