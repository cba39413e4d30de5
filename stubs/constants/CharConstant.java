// Stand-in for kotlin-reflect's CharValue under its renamed name constants.CharConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class CharConstant extends ConstantValue {
    public CharConstant(Character value) {
        super(value);
    }
}
