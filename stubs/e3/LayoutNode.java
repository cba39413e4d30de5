// Stand-in for Compose's LayoutNode under the renamed name e3.LayoutNode (e3.c0_2 is the same node under its minified
// name), as e3.LookaheadInvoker reads it: its children, its lookahead pass delegate, lookahead scope, measure-pass holder
// and owner; and as ApplicationStep 0-2 call it: attached while it has an owner, its measure and layout pending flags.
package e3;

import u1.NodeList2;
import u1.NodeSnapshot;

public class LayoutNode extends c0_2 {
    public final NodeList2 children = new NodeList2();
    public final Lookahead lookahead = new Lookahead();
    public final MeasureHolder measureHolder = new MeasureHolder();
    public LookaheadScope lookaheadScope;
    public Owner owner;

    public boolean isAttached() {
        return owner != null || super.owner != null;
    }

    public void setMeasurePending(boolean pending) {
        measurePending = pending;
    }

    public void setLayoutPending(boolean pending) {
        layoutPending = pending;
    }

    public NodeList2 getChildren() {
        return children;
    }

    /** The children as they are now; later changes of the node do not change it. */
    public Object getSnapshot() {
        return new NodeSnapshot(children);
    }

    public static final class Lookahead {
        public LookaheadDelegate delegate;
    }

    public static final class MeasureHolder {
        public final Holder holder = new Holder();
    }

    public static final class Holder {
        public NodeState lookaheadState;

        public NodeState getLookaheadState() {
            return lookaheadState;
        }
    }
}
