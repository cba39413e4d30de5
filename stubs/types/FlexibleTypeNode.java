// Stand-in for kotlin-reflect's FlexibleType under its renamed name types.FlexibleTypeNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import java.util.List;

import typemarkers.FlexibleTypeMark;

public class FlexibleTypeNode extends UnwrappedNode implements FlexibleTypeMark {
    public final SimpleTypeNode lowerBound;
    public final SimpleTypeNode upperBound;

    public FlexibleTypeNode(SimpleTypeNode lowerBound, SimpleTypeNode upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public ConstructorNode getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public List getArguments() {
        return lowerBound.getArguments();
    }
}
