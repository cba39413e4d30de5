// Stand-in for kotlin-reflect's PropertyDescriptor under the renamed name descriptors.PropertyDecl.
package descriptors;

import decl.AccessorDecl;

public interface PropertyDecl extends MemberDecl {
    AccessorDecl getGetter();
}
