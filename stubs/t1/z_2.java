// Stand-in for Compose runtime's ComposerImpl under its renamed name t1.z_2: L the slot reader, G the current composition-local map,
// o the group keys being tracked, v the provider updates; y composes a movable content lambda (a) with its parameter (b).
package t1;

import kotlin.jvm.functions.Function2;

public class z_2 {
    public x1.b_2 L = new x1.b_2();
    public w1.g_2 G = new w1.g_2();
    public int[] o;
    public z0.u_2 v;

    public void y(Object content, Object parameter) {
        if (content instanceof Function2) {
            ((Function2) content).invoke(this, parameter);
        }
    }
}
