// Stand-in for kotlin-reflect's DeclarationDescriptor under the renamed name descriptors.Decl.
package descriptors;

public interface Decl {
}
