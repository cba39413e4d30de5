// Stand-in for kotlin-reflect's FloatValue/DoubleValue/BooleanValue under its renamed name constants.SimpleConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class SimpleConstant extends ConstantValue {
    public SimpleConstant(Object value) {
        super(value);
    }
}
