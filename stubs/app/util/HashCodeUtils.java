// Stand-in for the string and hash helpers that R8 outlined from Kotlin's generated code, under the renamed name
// app.util.HashCodeUtils: data-class hashCode steps and a three-part string template.
package app.util;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (hash + value.hashCode()) * multiplier; value must be non-null. */
    public static int hashWithString(String value, int hash, int multiplier) {
        return hashing.HashCodeUtils.combineString(value, hash, multiplier);
    }

    /** (hash + Integer.hashCode(value)) * multiplier. */
    public static int hashWithInt(int value, int hash, int multiplier) {
        return hashing.HashCodeUtils.combineInt(value, hash, multiplier);
    }

    /** A three-part string template, joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The same three-part template, under the name the change-source dialog calls. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** An R8 outline of a suspend step: rethrows a failed result, then gives the app's book-source DAO. */
    public static app.core.BookSourceDao getBookSourceDao(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return app.data.AppContext.getDb().getBookSourceDao();
    }
}
