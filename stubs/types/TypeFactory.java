// Stand-in for kotlin-reflect's KotlinTypeFactory and TypeUtils under its renamed name types.TypeFactory (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import java.util.List;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static boolean isError(UnwrappedNode type) {
        return type instanceof errors.ErrorTypeNode;
    }

    public static UnwrappedNode flexibleType(SimpleTypeNode lower, SimpleTypeNode upper) {
        return lower.equals(upper) ? lower : new FlexibleTypeNode(lower, upper);
    }

    public static SimpleTypeNode upperIfFlexible(UnwrappedNode type) {
        return type instanceof FlexibleTypeNode ? ((FlexibleTypeNode) type).upperBound : (SimpleTypeNode) type;
    }

    /** replaceArguments$default (mask 2: the annotations left as they are). */
    public static SimpleTypeNode replaceArguments(SimpleTypeNode type, List arguments, Object annotations, int mask) {
        return new SimpleTypeNode(type.constructor, arguments, type.nullable);
    }

    /** inheritEnhancement: the stand-in types carry no enhancement. */
    public static UnwrappedNode copyEnhancement(UnwrappedNode type, UnwrappedNode origin) {
        return type;
    }
}
