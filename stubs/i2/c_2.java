// Stand-in for an unidentified library entry under the renamed name i2.c_2: a its value, b its position (null when unknown).
package i2;

public final class c_2 {
    public final Object a;
    public final Object extra;
    public final Integer b;

    public c_2(Object value, Object extra, Integer position) {
        this.a = value;
        this.extra = extra;
        this.b = position;
    }
}
