// Stand-in for kotlin-reflect's ReceiverParameterDescriptorImpl under its renamed name sq.u_2: a receiver parameter of a declaration, with its value (y0) and name.
package sq;

public final class u_2 {
    public final Object containingDeclaration;
    private final ds.d_2 value;
    public final qq.h_2 annotations;
    public final sr.e_2 name;

    public u_2(Object containingDeclaration, ds.d_2 value, qq.h_2 annotations, sr.e_2 name) {
        this.containingDeclaration = containingDeclaration;
        this.value = value;
        this.annotations = annotations;
        this.name = name;
    }

    public is.x_2 getType() {
        return value.getType();
    }

    /** getValue */
    public ds.d_2 y0() {
        return value;
    }
}
