// Stand-in for Compose runtime's KeyInfo under its renamed name w1.e_2: a group's key (a) and its object key (b, may be null).
package w1;

public final class e_2 {
    public final int a;
    public final Object b;
    public final int location;
    public final int nodes;
    public final int index;

    public e_2(int key, Object objectKey, int location, int nodes, int index) {
        this.a = key;
        this.b = objectKey;
        this.location = location;
        this.nodes = nodes;
        this.index = index;
    }
}
