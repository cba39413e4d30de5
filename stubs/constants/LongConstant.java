// Stand-in for kotlin-reflect's LongValue under its renamed name constants.LongConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class LongConstant extends ConstantValue {
    public LongConstant(long value) {
        super(value);
    }
}
