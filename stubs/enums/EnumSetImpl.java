// Stand-in for kotlinx-serialization's EnumDescriptor under the renamed name enums.EnumSetImpl.
package enums;

public class EnumSetImpl extends EnumSet {
    public EnumSetImpl(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
