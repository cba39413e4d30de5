// Stand-in for kotlin-reflect's ByteValue under its renamed name constants.ByteConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class ByteConstant extends ConstantValue {
    public ByteConstant(byte value) {
        super(value);
    }
}
