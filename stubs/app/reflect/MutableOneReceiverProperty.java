// Stand-in for kotlin-reflect's KMutableProperty1Impl under the renamed name app.reflect.MutableOneReceiverProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class MutableOneReceiverProperty extends NoReceiverProperty {
    public MutableOneReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
