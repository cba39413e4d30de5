// Stand-in for kotlin-reflect's KClassValue under its renamed name values.ClassLiteralValue: a ::class argument (value is a LiteralHolder).
package values;

public final class ClassLiteralValue extends ConstantValue {
    public ClassLiteralValue(LiteralHolder value) {
        super(value);
    }
}
