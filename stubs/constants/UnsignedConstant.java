// Stand-in for kotlin-reflect's UByteValue/UShortValue/UIntValue/ULongValue under its renamed name constants.UnsignedConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class UnsignedConstant extends ConstantValue {
    public UnsignedConstant(Object value) {
        super(value);
    }
}
