// Stand-in for kotlin-reflect's ValueParameterDescriptor under the renamed name decl.ValueParam.
package decl;

import types.TypeRef;

public interface ValueParam {
    TypeRef getType();
}
