// Stand-in for Compose UI's node-chain helpers under the renamed name e3.h_2: t requireCoordinator, s pop the last node of a stack vector (null when empty), f currentValueOf (the value provided to the node under a composition local's key), r visitAncestors, l
// invalidateSemantics.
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

    /** The owner of the compose view the node is in (what Owner exposes here: its focus owner). */
    public interface Owner {
        Object getFocusOwner();
    }

    /** requireLayoutNode */
    public static c0_2 v(j2.i_2 node) {
        c0_2 layoutNode = node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** requireOwner */
    public static Owner w(j2.i_2 node) {
        Owner owner = v(node).owner;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * traverseDescendants: visits, breadth first below the node's layout node, the first node of the same type
     * in each layout node's chain; block's TraverseDescendantsAction (v1_2) decides whether that subtree is
     * entered, skipped, or the walk ends.
     */
    public static void z(j2.i_2 node, kotlin.jvm.functions.Function1 block) {
        c0_2 start = node.layoutNode;
        if (start == null) {
            return;
        }
        java.util.ArrayDeque<c0_2> queue = new java.util.ArrayDeque<>();
        addChildren(start, queue);
        while (!queue.isEmpty()) {
            c0_2 layout = queue.poll();
            Object action = v1_2.ContinueTraversal;
            for (j2.i_2 n = layout.B0.f; n != null; n = n.f) {
                if (n.getClass() == node.getClass()) {
                    action = block.invoke(n);
                    break;
                }
            }
            if (action == v1_2.CancelTraversal) {
                return;
            }
            if (action == v1_2.ContinueTraversal) {
                addChildren(layout, queue);
            }
        }
    }

    private static void addChildren(c0_2 layout, java.util.ArrayDeque<c0_2> queue) {
        u1.e_2 children = layout.w();
        for (int i = 0; i < children.c; i++) {
            queue.add((c0_2) children.a[i]);
        }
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

    public static Object f(e1.d0_2 node, Object key) {
        return node.locals.get(key);
    }

    /** visitAncestors: block gets each ancestor node until it answers false (the stand-in nodes keep no parents). */
    public static void r(Object node, kotlin.jvm.functions.Function1 block) {
    }

    /** invalidateSemantics: the node's semantics are read again on the next pass (none runs here). */
    public static void l(Object node) {
    }
}
