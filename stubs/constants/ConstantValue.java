// Stand-in for kotlin-reflect's ConstantValue under its renamed name constants.ConstantValue (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

import descriptors.ModuleInfo;

public abstract class ConstantValue {
    public final Object value;

    protected ConstantValue(Object value) {
        this.value = value;
    }

    /** The constant's type in module (the stand-in reads no built-ins, so none). */
    public Object getType(ModuleInfo module) {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && java.util.Objects.equals(((ConstantValue) other).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
