// Stand-in for kotlin-reflect's FunctionDescriptor under the renamed name descriptors.FunctionDecl.
package descriptors;

import decl.ReceiverParam;
import java.util.List;
import types.TypeRef;

public interface FunctionDecl extends MemberDecl {
    ReceiverParam getReceiverParameter();

    List<?> getParameters();

    TypeRef getReturnType();
}
