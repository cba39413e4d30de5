// Stand-in for kotlin-reflect's SimpleType under its renamed name is.b0_2: a type that unwraps to itself.
package is;

public abstract class b0_2 extends x_2 {
    @Override
    public b0_2 g0() {
        return this;
    }
}
