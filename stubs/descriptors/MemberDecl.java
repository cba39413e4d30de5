// Stand-in for kotlin-reflect's CallableMemberDescriptor under the renamed name descriptors.MemberDecl.
package descriptors;

public interface MemberDecl extends Decl {
    Decl getContainer();

    MemberDecl getOriginal();
}
