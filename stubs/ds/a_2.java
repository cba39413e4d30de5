// Stand-in for kotlin-reflect's receiver values with an owner (extension or context receiver) under the renamed name ds.a_2: the declaration, the type and the receiver's own label (w0, may be null).
package ds;

public final class a_2 implements d_2 {
    public final Object declaration;
    private final is.x_2 type;
    private final sr.e_2 customLabelName;

    public a_2(Object declaration, is.x_2 type, sr.e_2 customLabelName) {
        this.declaration = declaration;
        this.type = type;
        this.customLabelName = customLabelName;
    }

    @Override
    public is.x_2 getType() {
        return type;
    }

    /** customLabelName */
    public sr.e_2 w0() {
        return customLabelName;
    }

    @Override
    public String toString() {
        return type + ": Ctx { " + declaration + " }";
    }
}
