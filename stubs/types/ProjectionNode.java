// Stand-in for kotlin-reflect's TypeProjection under its renamed name types.ProjectionNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import typemarkers.ArgumentMark;

public class ProjectionNode implements ArgumentMark {
    private final TypeNode type;

    public ProjectionNode(TypeNode type) {
        this.type = type;
    }

    public TypeNode getType() {
        return type;
    }
}
