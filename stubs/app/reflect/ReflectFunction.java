// Stand-in for kotlin-reflect's KFunctionImpl under the renamed name app.reflect.ReflectFunction: a function of a container.
package app.reflect;

import app.declarations.FunctionDecl;

public class ReflectFunction {
    public final ReflectContainer container;
    public final FunctionDecl descriptor;

    public ReflectFunction(ReflectContainer container, FunctionDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
