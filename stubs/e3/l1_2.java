// Stand-in for a minified Compose UI lambda class under the renamed name e3.l1_2: f1.c_2 keeps one of kind 16, which
// nothing in the tree invokes; it holds its kind.
package e3;

public final class l1_2 {
    public final int kind;

    public l1_2(int kind) {
        this.kind = kind;
    }
}
