// Stand-in for kotlin-reflect's KDeclarationContainerImpl under the renamed name app.reflect.ReflectContainer: the
// class or package whose members are described.
package app.reflect;

public class ReflectContainer {
    public final Class<?> jClass;

    public ReflectContainer(Class<?> jClass) {
        this.jClass = jClass;
    }
}
