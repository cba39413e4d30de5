// Stand-in for kotlin-reflect's KotlinType under its renamed name types.TypeNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import java.util.List;

import typemarkers.TypeMark;

public abstract class TypeNode implements TypeMark {
    public abstract ConstructorNode getConstructor();

    public abstract List getArguments();

    public abstract UnwrappedNode unwrap();
}
