// Stand-in for Glide's TranscoderRegistry.Entry under its renamed name va.b_2: a the class transcoded from, b the one to.
package va;

public final class b_2 {
    public final Class a;
    public final Class b;

    public b_2(Class fromClass, Class toClass) {
        this.a = fromClass;
        this.b = toClass;
    }
}
