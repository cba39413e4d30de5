// Stand-in for kotlin-reflect's KMutablePropertyNImpl under the renamed name app.reflect.MutableContextProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class MutableContextProperty extends NoReceiverProperty {
    public MutableContextProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
