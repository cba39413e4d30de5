// Stand-in for a Compose UI per-node entry kept in a LayoutNode's registry under the renamed name e3.h0_2: owner the node, a a flag reset before each use.
package e3;

public final class h0_2 {
    public final j0_2 owner;
    public boolean a;

    public h0_2(j0_2 owner) {
        this.owner = owner;
    }
}
