// Stand-in for kotlin-reflect's KProperty0Impl under the renamed name app.reflect.NoReceiverProperty (the other
// property kinds extend it): a property of a container.
package app.reflect;

import app.descriptors.PropertyDecl;

public class NoReceiverProperty {
    public final ReflectContainer container;
    public final PropertyDecl descriptor;

    public NoReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
