// Stand-in for kotlin-reflect's TypeSubstitutor under its renamed name kotlin.reflect.jvm.internal.impl.types.a_2: the stand-in types carry no type arguments, so substituting leaves a type as it is.
package kotlin.reflect.jvm.internal.impl.types;

public final class a_2 {
    public final is.x_2 base;

    private a_2(is.x_2 base) {
        this.base = base;
    }

    /** create(type): the substitution of the type's arguments. */
    public static a_2 d(is.x_2 type) {
        return new a_2(type);
    }

    /** The substitution as convert.TypeHolder's erasure case reads it (none: arguments are kept). */
    public final types.Substitutor a_4 = type -> type;

    /** safeSubstitute(type, variance) of convert.TypeHolder's stand-in types. */
    public types.TypeNode f(types.TypeNode type, types.VarianceKind variance) {
        return type;
    }

    /** safeSubstitute(type, variance) */
    public is.x_2 f(is.x_2 type, is.y0_2 variance) {
        return type;
    }
}
