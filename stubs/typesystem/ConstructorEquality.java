// Stand-in for kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality under its renamed name typesystem.ConstructorEquality (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package typesystem;

import types.ConstructorNode;

public interface ConstructorEquality {
    boolean areEqual(ConstructorNode first, ConstructorNode second);
}
