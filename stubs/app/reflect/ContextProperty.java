// Stand-in for kotlin-reflect's KPropertyNImpl (context receivers) under the renamed name app.reflect.ContextProperty.
package app.reflect;

import app.descriptors.PropertyDecl;

public class ContextProperty extends NoReceiverProperty {
    public ContextProperty(ReflectContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
