// Stand-in for a kotlin-reflect holder under its renamed name hr.o_2 (DispatchHolder kind 14 prints it): j its lazily computed map, n its delegated properties.
package hr;

public class o_2 {
    public static final Object[] n = new Object[1];
    public final Object j;

    public o_2(Object lazyMap) {
        this.j = lazyMap;
    }
}
