// Stand-in for a Compose Material composable under its renamed name q1.w_2.a (the restart step of ImageSaveTask's
// Compose case). Compose does not run here: a call says so.
package q1;

public final class w_2 {
    private w_2() {
    }

    public static void a(d2.i_2 modifier, j2.j_2 node, kotlin.jvm.functions.Function2 content, i_2 colors, t1.z_2 composer, int changed) {
        throw new UnsupportedOperationException("Compose does not run here");
    }
}
