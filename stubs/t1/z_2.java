// Stand-in for Compose runtime's ComposerImpl under its renamed name t1.z_2: L the slot reader, G the current composition-local map,
// o the group keys being tracked, v the provider updates; I/g/G/Y/L shouldExecute, changed, rememberedValue,
// updateRememberedValue, skipToGroupEnd; y composes a movable content lambda (a) with its parameter (b).
package t1;

import kotlin.jvm.functions.Function2;

public class z_2 {
    public x1.b_2 L = new x1.b_2();
    public w1.g_2 G = new w1.g_2();
    public int[] o;
    public z0.u_2 v;

    /** The remembered slot value (h_2.a when unset). */
    private Object slot = h_2.a;
    /** The keys that changed since the last composition. */
    private final java.util.Set<Object> seen = new java.util.HashSet<>();

    /** shouldExecute: whether the group must compose (skipping is not done here). */
    public boolean I(int parametersChanged, boolean changed) {
        return true;
    }

    /** changed(key): true the first time the key is seen. */
    public boolean g(Object key) {
        return seen.add(key);
    }

    /** rememberedValue. */
    public Object G() {
        return slot;
    }

    /** updateRememberedValue. */
    public void Y(Object value) {
        slot = value;
    }

    /** skipToGroupEnd. */
    public void L() {
    }

    public void y(Object content, Object parameter) {
        if (content instanceof Function2) {
            ((Function2) content).invoke(this, parameter);
        }
    }
}
