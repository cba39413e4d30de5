// Stand-in for kotlin-reflect's SimpleType under its renamed name types.SimpleTypeNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import java.util.Collections;
import java.util.List;

import typemarkers.PlainTypeMark;

public class SimpleTypeNode extends UnwrappedNode implements PlainTypeMark {
    public final ConstructorNode constructor;
    public final List arguments;
    public final boolean nullable;

    public SimpleTypeNode(ConstructorNode constructor, List arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments == null ? Collections.emptyList() : arguments;
        this.nullable = nullable;
    }

    @Override
    public ConstructorNode getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }
}
