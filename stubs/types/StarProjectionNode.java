// Stand-in for kotlin-reflect's StarProjectionImpl under its renamed name types.StarProjectionNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import descriptors.TypeParameter;

public class StarProjectionNode extends ProjectionNode {
    public final TypeParameter parameter;

    public StarProjectionNode(TypeParameter parameter) {
        super(null);
        this.parameter = parameter;
    }
}
