// Stand-in for kotlin-reflect's IntValue under its renamed name constants.IntConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class IntConstant extends ConstantValue {
    public IntConstant(int value) {
        super(value);
    }
}
