// Stand-in for kotlinx-serialization's EnumDescriptor type under the renamed name enums.EnumSet: a plugin-generated
// descriptor (served kotlinx-serialization-core) that elements are added to.
package enums;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public abstract class EnumSet extends PluginGeneratedSerialDescriptor {
    protected EnumSet(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
