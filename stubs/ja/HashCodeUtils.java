// The renamed Kotlin collection check under ja.HashCodeUtils (hands on to the stand-in util.HashCodeUtils).
package ja;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static IllegalStateException elementError(int index, java.util.List<?> list) {
        return util.HashCodeUtils.elementError(index, list);
    }
}
