// Stand-in for kotlin-reflect's PropertyDescriptor under the renamed name app.descriptors.PropertyDecl: its name,
// whether it is a var, its dispatch and extension receivers and context receivers.
package app.descriptors;

import java.util.ArrayList;
import java.util.Collection;

public class PropertyDecl {
    public final String name;
    public final boolean isVar;
    public Object dispatchReceiver;
    public Object extensionReceiver;
    private final Collection<Object> contextReceivers = new ArrayList<>();

    public PropertyDecl(String name, boolean isVar) {
        this.name = name;
        this.isVar = isVar;
    }

    public Collection<Object> contextReceivers() {
        return contextReceivers;
    }
}
