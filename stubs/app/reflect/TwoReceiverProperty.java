// Stand-in for kotlin-reflect's KProperty2Impl under the renamed name app.reflect.TwoReceiverProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class TwoReceiverProperty extends NoReceiverProperty {
    public TwoReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
