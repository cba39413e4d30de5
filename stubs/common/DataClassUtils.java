// Stand-in for the data-class hashCode/toString helpers that R8 outlined from Kotlin's generated
// code, under the renamed name common.DataClassUtils.
package common;

public final class DataClassUtils {
    private DataClassUtils() {
    }

    /** (hash + Float.hashCode(value)) * multiplier: the step for a Float field. */
    public static int hashFloatField(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends the last Int field and the closing text, and returns the finished string. */
    public static String appendIntField(StringBuilder builder, int value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
