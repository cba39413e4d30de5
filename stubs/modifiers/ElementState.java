// Stand-in for Compose UI's Modifier.Node under the renamed name modifiers.ElementState: parent and child link the chain, attached whether it is attached, kindSet its kinds; the lifecycle steps a reused node goes through.
package modifiers;

public class ElementState {
    public ElementState parent;
    public ElementState child;
    public boolean attached;
    public int kindSet;
    /** Steps the node went through, in order (reset, detach, markDetached, markAttached). */
    public int lifecycleStep;

    public void reset() {
        lifecycleStep = 1;
    }

    public void runDetach() {
        lifecycleStep = 2;
    }

    public void markDetached() {
        attached = false;
        lifecycleStep = 3;
    }

    public void markAttached() {
        attached = true;
        lifecycleStep = 4;
    }
}
