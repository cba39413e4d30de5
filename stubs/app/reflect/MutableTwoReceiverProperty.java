// Stand-in for kotlin-reflect's KMutableProperty2Impl under the renamed name app.reflect.MutableTwoReceiverProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class MutableTwoReceiverProperty extends NoReceiverProperty {
    public MutableTwoReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
