// Stand-in for kotlin-reflect's KClassValue.Value.NormalClass under its renamed name values.LiteralHolder: holds a class literal.
package values;

public final class LiteralHolder {
    public final ClassLiteral value;

    public LiteralHolder(ClassLiteral value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LiteralHolder && ((LiteralHolder) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
