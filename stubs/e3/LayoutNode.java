// Stand-in for Compose UI's LayoutNode as ApplicationStep 0-2 call it (e3.LayoutNode; e3.c0_2 is the same node under
// its minified name): attached while it has an owner; its measure and layout pending flags.
package e3;

public class LayoutNode extends c0_2 {
    public boolean isAttached() {
        return owner != null;
    }

    public void setMeasurePending(boolean pending) {
        measurePending = pending;
    }

    public void setLayoutPending(boolean pending) {
        layoutPending = pending;
    }
}
