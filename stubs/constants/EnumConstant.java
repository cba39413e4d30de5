// Stand-in for kotlin-reflect's EnumValue under its renamed name constants.EnumConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

import ids.ClassKey;
import ids.Identifier;

public class EnumConstant extends ConstantValue {
    public final Identifier entryName;

    public EnumConstant(ClassKey enumClass, Identifier entryName) {
        super(enumClass);
        this.entryName = entryName;
    }
}
