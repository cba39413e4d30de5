// Stand-in for kotlin-reflect's ReceiverParameterDescriptor under the renamed name decl.ReceiverParam.
package decl;

import types.TypeRef;

public interface ReceiverParam {
    TypeRef getType();
}
