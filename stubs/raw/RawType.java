// Stand-in for kotlin-reflect's RawTypeImpl under its renamed name raw.RawType (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package raw;

import types.FlexibleTypeNode;
import types.SimpleTypeNode;

public class RawType extends FlexibleTypeNode {
    public RawType(SimpleTypeNode lowerBound, SimpleTypeNode upperBound) {
        super(lowerBound, upperBound);
    }
}
