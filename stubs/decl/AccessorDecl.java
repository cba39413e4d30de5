// Stand-in for kotlin-reflect's PropertyAccessorDescriptor under the renamed name decl.AccessorDecl.
package decl;

import descriptors.FunctionDecl;

public interface AccessorDecl extends FunctionDecl {
}
