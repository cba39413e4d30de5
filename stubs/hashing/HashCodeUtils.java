// Stand-in for the data-class toString/hashCode helpers that R8 outlined from Kotlin's generated
// code, under the renamed name hashing.HashCodeUtils.
package hashing;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (hash + hashCode of value, 0 for null) * multiplier: one step of a data-class hashCode. */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends the last field's value and the closing text, and returns the finished string. */
    public static String appendClosing(String closing, boolean value, StringBuilder builder) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** (hash + Integer.hashCode(value)) * multiplier: the step for an Int field. */
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier: the step for a non-null String field. */
    public static int combineString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier: the String-field step as app.query.ElementSelector calls it. */
    public static int mixString(String value, int hash, int multiplier) {
        return combineString(value, hash, multiplier);
    }
}
