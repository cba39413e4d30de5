// Stand-in for kotlin-reflect's EnumValue under its renamed name values.EnumValue: an enum entry (class id and entry name).
package values;

import kotlin.Pair;

import names.ClassId;
import names.Name;

public final class EnumValue extends ConstantValue {
    public final ClassId enumClassId;
    public final Name enumEntryName;

    public EnumValue(ClassId enumClassId, Name enumEntryName) {
        super(new Pair<>(enumClassId, enumEntryName));
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }

    @Override
    public String toString() {
        return enumClassId.getShortClassName() + "." + enumEntryName;
    }
}
