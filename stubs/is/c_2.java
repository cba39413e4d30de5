// Stand-in for kotlin-reflect's type helpers (flexibleTypes lowerIfFlexible, SpecialTypes withAbbreviation) under the renamed name is.c_2.
package is;

public final class c_2 {
    private c_2() {
    }

    /** lowerIfFlexible: the stand-in types are all simple, so the type itself. */
    public static b0_2 k(x_2 type) {
        if (type instanceof b0_2) {
            return (b0_2) type;
        }
        throw new IllegalArgumentException("not a simple type: " + type);
    }

    /** withAbbreviation: type written as the alias abbreviatedType. */
    public static b0_2 F(b0_2 type, b0_2 abbreviatedType) {
        if (type instanceof a_2) {
            type = ((a_2) type).delegate;
        }
        return new a_2(type, abbreviatedType);
    }
}
