// Stand-in for json-smart's ArraysMapper primitive and boxed array readers under the renamed name
// writers.ArrayWriters: each turns a parsed JSON array (a List) into the array type, numbers narrowed as
// Number.xxxValue does, characters taken from the first char of the value's text; boxed arrays keep nulls.
package writers;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Function;

public final class ArrayWriters {
    private ArrayWriters() {
    }

    public static final TypeWriter intArray = of(int.class, v -> ((Number) v).intValue());
    public static final TypeWriter boxedIntArray = of(Integer.class, v -> ((Number) v).intValue());
    public static final TypeWriter longArray = of(long.class, v -> ((Number) v).longValue());
    public static final TypeWriter boxedLongArray = of(Long.class, v -> ((Number) v).longValue());
    public static final TypeWriter byteArray = of(byte.class, v -> ((Number) v).byteValue());
    public static final TypeWriter boxedByteArray = of(Byte.class, v -> ((Number) v).byteValue());
    public static final TypeWriter charArray = of(char.class, v -> v.toString().charAt(0));
    public static final TypeWriter boxedCharArray = of(Character.class, v -> v.toString().charAt(0));
    public static final TypeWriter floatArray = of(float.class, v -> ((Number) v).floatValue());
    public static final TypeWriter boxedFloatArray = of(Float.class, v -> ((Number) v).floatValue());
    public static final TypeWriter doubleArray = of(double.class, v -> ((Number) v).doubleValue());
    public static final TypeWriter boxedDoubleArray = of(Double.class, v -> ((Number) v).doubleValue());
    public static final TypeWriter booleanArray = of(boolean.class, v -> (Boolean) v);
    public static final TypeWriter boxedBooleanArray = of(Boolean.class, v -> (Boolean) v);

    private static TypeWriter of(Class<?> component, Function<Object, Object> element) {
        return value -> {
            List<?> list = (List<?>) value;
            Object array = Array.newInstance(component, list.size());
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                if (item != null || !component.isPrimitive()) {
                    Array.set(array, i, item == null ? null : element.apply(item));
                }
            }
            return array;
        };
    }
}
