// Stand-in for Compose's LookaheadScope under the renamed name e3.LookaheadScope: whether it looks ahead, and the owner
// whose pending layout it flushes.
package e3;

public final class LookaheadScope {
    public boolean lookingAhead;
    public Owner owner;

    public Owner getOwner() {
        return owner;
    }
}
