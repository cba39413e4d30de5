// Stand-in for kotlin-reflect's TypedArrayValue under its renamed name values.TypedArrayValue: an array argument (value, a list of ConstantValue) with its type.
package values;

import java.util.List;

public final class TypedArrayValue extends ConstantValue {
    public final Object type;

    public TypedArrayValue(List value, Object type) {
        super(value);
        this.type = type;
    }
}
