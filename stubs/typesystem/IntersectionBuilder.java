// Stand-in for kotlin-reflect's TypeIntersector under its renamed name typesystem.IntersectionBuilder (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package typesystem;

import java.util.List;

import types.SimpleTypeNode;

public final class IntersectionBuilder {
    public static final IntersectionBuilder INSTANCE = new IntersectionBuilder();

    private IntersectionBuilder() {
    }

    /** intersectTypes: the stand-in types have no subtyping, so the first type stands for the intersection. */
    public SimpleTypeNode intersect(List types) {
        return (SimpleTypeNode) types.get(0);
    }
}
