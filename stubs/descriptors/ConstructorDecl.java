// Stand-in for kotlin-reflect's ConstructorDescriptor under the renamed name descriptors.ConstructorDecl.
package descriptors;

public interface ConstructorDecl extends FunctionDecl {
}
