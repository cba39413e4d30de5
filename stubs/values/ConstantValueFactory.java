// Stand-in for kotlin-reflect's ConstantValueFactory under its renamed name values.ConstantValueFactory: wraps a constant read from class files (boxed primitives, strings, their arrays).
package values;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import descriptors.ModuleDescriptor;

public final class ConstantValueFactory {
    private ConstantValueFactory() {
    }

    /** The constant for value, or null when it is of no constant type. */
    public static ConstantValue create(Object value, ModuleDescriptor module) {
        if (value instanceof Number || value instanceof Character || value instanceof Boolean || value instanceof String) {
            return new ConstantValue(value);
        }
        if (value != null && value.getClass().isArray()) {
            int length = Array.getLength(value);
            List<ConstantValue> items = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                ConstantValue item = create(Array.get(value, i), module);
                if (item == null) {
                    return null;
                }
                items.add(item);
            }
            return new TypedArrayValue(items, value.getClass().getComponentType());
        }
        return null;
    }
}
