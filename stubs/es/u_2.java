// Stand-in for kotlin-reflect's ProtoContainer under its renamed name es.u_2: the container a deserialized member comes from, with its source element (c).
package es;

public abstract class u_2 {
    public final Object c;

    protected u_2(Object source) {
        this.c = source;
    }
}
