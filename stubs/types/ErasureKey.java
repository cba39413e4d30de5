// Stand-in for kotlin-reflect's TypeParameterUpperBoundEraser.DataToEraseUpperBound under its renamed name types.ErasureKey (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

import descriptors.TypeParameter;
import erasure.ErasureAttributes;

public final class ErasureKey {
    public final TypeParameter parameter;
    public final ErasureAttributes attributes;

    public ErasureKey(TypeParameter parameter, ErasureAttributes attributes) {
        this.parameter = parameter;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErasureKey && ((ErasureKey) other).parameter == parameter
                && java.util.Objects.equals(((ErasureKey) other).attributes, attributes);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(parameter, attributes);
    }
}
