// Stand-in for a Compose UI per-node entry kept in a LayoutNode's registry under the renamed name e3.h0_2: owner the node, a a flag reset before each use.
package e3;

public final class h0_2 {
    public final j0_2 owner;
    public boolean a;
    /** The node's window position (packed; the unset value at first) and size (packed), and the node they are read from. */
    public long b = 9223372034707292159L;
    public long c;
    public final Node d = new Node();
    /** The rulers set on the node. */
    public final java.util.Map<Object, Integer> rulers = new java.util.HashMap<>();

    public void a(Object ruler, int value) {
        rulers.put(ruler, value);
    }

    /** The layout node: e0() its coordinates, g0() its owner (C0 its measure queue, b runs it). */
    public static class Node {
        public final Coordinates coordinates = new Coordinates();
        public final Owner owner = new Owner();

        public Coordinates e0() {
            return coordinates;
        }

        public Owner g0() {
            return owner;
        }
    }

    /** x(offset) the window position of offset (packed floats); d() the size (packed ints). */
    public static class Coordinates {
        public long position;
        public long size;

        public long x(long offset) {
            return position;
        }

        public long d() {
            return size;
        }
    }

    public static class Owner {
        public final Queue C0 = new Queue();
    }

    public static class Queue {
        public void b() {
        }
    }

    public h0_2(j0_2 owner) {
        this.owner = owner;
    }
}
