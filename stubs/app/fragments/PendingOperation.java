// Stand-in for androidx.fragment's SpecialEffectsController.Operation entry under the renamed name
// app.fragments.PendingOperation: owner is told when the effect of its container has completed.
package app.fragments;

public class PendingOperation {
    /** Completes the operation's effect for a container. */
    public interface Owner {
        void complete(Object container);
    }

    public final Owner owner;

    public PendingOperation(Owner owner) {
        this.owner = owner;
    }
}
