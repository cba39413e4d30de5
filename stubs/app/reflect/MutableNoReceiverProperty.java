// Stand-in for kotlin-reflect's KMutableProperty0Impl under the renamed name app.reflect.MutableNoReceiverProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class MutableNoReceiverProperty extends NoReceiverProperty {
    public MutableNoReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
