// Stand-in for kotlin-reflect's AbbreviatedType under the name is.a_2 (made by is.c_2.F): a type together with the type alias it was written as.
package is;

public final class a_2 extends b0_2 {
    public final b0_2 delegate;
    public final b0_2 abbreviation;

    public a_2(b0_2 delegate, b0_2 abbreviation) {
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }

    @Override
    public types.ConstructorNode d0() {
        return delegate.d0();
    }

    @Override
    public String toString() {
        return delegate + " /* = " + abbreviation + " */";
    }
}
