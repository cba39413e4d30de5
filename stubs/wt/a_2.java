// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder under its renamed name wt.a_2: collects the
// elements of a descriptor being built (a(builder, name, descriptor) is element()); b holds its annotations.
package wt;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();
    public final List<e_2> elementDescriptors = new ArrayList<>();
    public List b = new ArrayList();

    public a_2(String serialName) {
        this.serialName = serialName;
    }

    public static void a(a_2 builder, String elementName, e_2 descriptor) {
        if (builder.elementNames.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + builder.serialName);
        }
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }
}
