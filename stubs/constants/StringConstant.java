// Stand-in for kotlin-reflect's StringValue under its renamed name constants.StringConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class StringConstant extends ConstantValue {
    public StringConstant(String value) {
        super(value);
    }
}
