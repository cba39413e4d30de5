// Stand-in for kotlin-reflect's KProperty1Impl under the renamed name app.reflect.OneReceiverProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class OneReceiverProperty extends NoReceiverProperty {
    public OneReceiverProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
