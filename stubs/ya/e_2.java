// Stand-in for Glide's ResourceEncoderRegistry.Entry under its renamed name ya.e_2: a the resource class, b its encoder.
package ya;

public final class e_2 {
    public final Class a;
    public final ga.l_2 b;

    public e_2(Class resourceClass, ga.l_2 encoder) {
        this.a = resourceClass;
        this.b = encoder;
    }
}
