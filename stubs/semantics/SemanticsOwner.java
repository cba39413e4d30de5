// Stand-in for Compose UI's SemanticsOwner: a the root semantics node (unmerged).
package semantics;

public class SemanticsOwner {
    private final SemanticsNode root = new SemanticsNode(-1);

    public SemanticsNode a() {
        return root;
    }
}
