// Stand-in for kotlin-reflect's ClassDescriptor under the renamed name decl.ClassDecl.
package decl;

public interface ClassDecl extends NamedDecl {
}
