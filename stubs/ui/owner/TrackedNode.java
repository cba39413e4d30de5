// Stand-in for a Compose UI node that tracks a value read during composition (ui.owner.TrackedNode): currentValue()
// gives the value it holds now.
package ui.owner;

public interface TrackedNode {
    Object currentValue();
}
