// Stand-in for OkHttp's http2 Settings under its renamed name bv.d0_2: a the mask of set slots, b the values
// (ten slots), b(id, value) sets one, a() the initial window size (slot 7, 65535 when unset).
package bv;

public final class d0_2 {
    public int a;
    public final int[] b = new int[10];

    public d0_2 b(int id, int value) {
        if (id < 0 || id >= b.length) return this;
        a |= 1 << id;
        b[id] = value;
        return this;
    }

    public int a() {
        return (a & (1 << 7)) != 0 ? b[7] : 65535;
    }
}
