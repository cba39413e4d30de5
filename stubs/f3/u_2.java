// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat under its renamed name f3.u_2: d its view,
// k and l the accessibility- and input-focused node ids, m_3 and n their node infos, p and q the last horizontal and
// vertical scroll ranges by id; s() the current semantics nodes, k(node) a node's bounds on screen, A(id) the
// virtual view id, w(layoutNode) a subtree change.
package f3;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    public static class NodeInfo {
        public final AccessibilityNodeInfo a;

        public NodeInfo(AccessibilityNodeInfo info) {
            this.a = info;
        }
    }

    public static class IntMap {
        public final Map<Integer, Object> map = new HashMap<>();

        public Object b(int key) {
            return map.get(key);
        }

        public void g(int key, Object value) {
            map.put(key, value);
        }
    }

    public final View d;
    public int k = Integer.MIN_VALUE;
    public int l = Integer.MIN_VALUE;
    public NodeInfo m_3;
    public NodeInfo n;
    public final IntMap p = new IntMap();
    public final IntMap q = new IntMap();
    public final IntMap nodes = new IntMap();
    public final java.util.Set<Object> changedSubtrees = new java.util.LinkedHashSet<>();

    public u_2(View view) {
        this.d = view;
    }

    public IntMap s() {
        return nodes;
    }

    public int A(int id) {
        return id;
    }

    public Rect k(l3.n_2 node) {
        int[] location = new int[2];
        d.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + d.getWidth(), location[1] + d.getHeight());
    }

    public void w(Object layoutNode) {
        changedSubtrees.add(layoutNode);
    }
}
