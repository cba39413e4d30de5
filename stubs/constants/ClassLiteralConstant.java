// Stand-in for kotlin-reflect's KClassValue under its renamed name constants.ClassLiteralConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

import ids.ClassKey;

public class ClassLiteralConstant extends ConstantValue {
    public final int arrayDimensions;

    public ClassLiteralConstant(ClassKey classKey, int arrayDimensions) {
        super(classKey);
        this.arrayDimensions = arrayDimensions;
    }
}
