// Stand-in for kotlin-reflect's DeclarationDescriptorVisitor under the renamed name
// app.declarations.ScriptEvalCoroutine: one visit per descriptor kind.
package app.declarations;

import app.descriptors.*;

public interface ScriptEvalCoroutine {
    Object visitConstructor(ConstructorDecl descriptor, Object data);

    Object visitSetter(SetterDecl descriptor, Object data);

    Object visitClass(ClassDecl descriptor, Object data);

    Object visitTypeParameter(TypeParameterDecl descriptor, Object data);

    Object visitPackageView(PackageViewDecl descriptor, Object data);

    Object visitModule(ModuleDecl descriptor, Object data);

    /**
     * Takes data first and the descriptor second, the reverse of the library's
     * visitReceiverParameterDescriptor(descriptor, data).
     */
    Object visitReceiverParameter(Object data, ReceiverParameterDecl descriptor);

    Object visitValueParameter(ValueParameterDecl descriptor, Object data);

    Object visitTypeAlias(TypeAliasDecl descriptor, Object data);

    Object visitProperty(PropertyDecl descriptor, Object data);

    Object visitFunction(FunctionDecl descriptor, Object data);

    Object visitPackageFragment(PackageFragmentDecl descriptor, Object data);

    Object visitGetter(GetterDecl descriptor, Object data);
}
