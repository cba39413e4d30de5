// Stand-in for kotlin-reflect's ShortValue under its renamed name constants.ShortConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class ShortConstant extends ConstantValue {
    public ShortConstant(short value) {
        super(value);
    }
}
