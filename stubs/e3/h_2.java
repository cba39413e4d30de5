// Stand-in for Compose UI's node-chain helpers under the renamed name e3.h_2: t requireCoordinator, s pop the last node of a stack vector (null when empty).
package e3;

public final class h_2 {
    private h_2() {
    }

    public static Object t(j_2 node, int kind) {
        Object coordinator = ((j2.i_2) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Could not find coordinator for kind " + kind);
        }
        return coordinator;
    }

    public static j2.i_2 s(u1.e_2 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        int last = --stack.c;
        Object node = stack.a[last];
        stack.a[last] = null;
        return (j2.i_2) node;
    }
}
