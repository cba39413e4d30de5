// Stand-in for Compose UI's window size under its renamed name f3.z0_2: a the size in pixels (packed ints), b in dp (packed floats).
package f3;

public final class z0_2 {
    public final long a;
    public final long b;

    public z0_2(long size, long dpSize) {
        this.a = size;
        this.b = dpSize;
    }
}
