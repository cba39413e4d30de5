// Stand-in for kotlin-reflect's SimpleFunctionDescriptor under the renamed name decl.SimpleFunctionDecl.
package decl;

import descriptors.FunctionDecl;

public interface SimpleFunctionDecl extends FunctionDecl, NamedDecl {
}
