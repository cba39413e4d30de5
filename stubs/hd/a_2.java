// Stand-in for an unidentified renamed class hd.a_2 that the inlined ChaCha20 setup builds and drops; it only keeps its argument.
package hd;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
