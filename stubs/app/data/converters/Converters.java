// Stand-in for compose-ui-text's Savers.kt under the renamed name app.data.converters.Converters: convert is
// save(value, saver, scope) (a null value, or a saver that saves nothing, gives false), and the KEY_ fields are the
// savers of the text value classes, each saving its value as a plain saveable.
package app.data.converters;

import registry.Registry;

public final class Converters {
    private Converters() {
    }

    /** Compose's Saver as these savers use it: what to save for a value. */
    public interface Saver {
        Object save(Registry scope, Object value);
    }

    /** Saves a value the registry can hold as it is (Compose's autoSaver). */
    static final Saver AUTO = (scope, value) -> value;

    public static final Saver KEY_SCALE = (scope, value) -> ((textstyle.ScaleValue) value).value;
    public static final Saver KEY_WIDTH = (scope, value) -> ((textstyle.WidthValue) value).value;
    public static final Saver KEY_HEIGHT = (scope, value) -> ((textstyle.HeightValue) value).value;
    public static final Saver KEY_FIRST = (scope, value) -> ((textstyle.Count) value).value;
    public static final Saver KEY_SECOND = (scope, value) -> ((textstyle.Index) value).value;
    public static final Saver KEY_THIRD = (scope, value) -> ((units.LongValue) value).value;
    public static final Saver KEY_FOURTH = AUTO;
    public static final Saver KEY_FIFTH = (scope, value) -> ((textstyle.Level) value).value;
    /** A line-height style is saved as its three parts: alignment, trim, mode. */
    public static final Saver KEY_SIXTH = (scope, value) -> {
        textstyle.Dimensions style = (textstyle.Dimensions) value;
        return java.util.Arrays.asList(
                convert(new textstyle.ScaleValue(style.scale), KEY_SCALE, scope),
                convert(new textstyle.WidthValue(style.width), KEY_WIDTH, scope),
                convert(new textstyle.HeightValue(style.height), KEY_HEIGHT, scope));
    };
    /** A colour is saved as its packed value; the unspecified colour (16) as false. */
    public static final Saver KEY_SEVENTH = (scope, value) -> {
        long packed = ((graphics.ColorUtils) value).value;
        return packed == 16L ? Boolean.FALSE : (Object) packed;
    };
    public static final Saver KEY_EIGHTH = AUTO;
    public static final Saver KEY_NINTH = AUTO;
    public static final Saver KEY_TENTH = AUTO;
    public static final Saver KEY_ELEVENTH = AUTO;
    public static final Saver KEY_TWELFTH = AUTO;
    public static final Saver KEY_THIRTEENTH = AUTO;
    public static final Saver KEY_FOURTEENTH = AUTO;
    public static final Saver KEY_FIFTEENTH = AUTO;
    public static final Saver KEY_VALUE = AUTO;

    public static Object convert(Object value, Saver saver, Registry scope) {
        if (value == null) {
            return Boolean.FALSE;
        }
        Object saved = saver.save(scope, value);
        return saved != null ? saved : Boolean.FALSE;
    }
}
