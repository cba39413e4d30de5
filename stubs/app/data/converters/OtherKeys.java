// Stand-in for more savers of compose-ui-text's Savers.kt under the renamed name app.data.converters.OtherKeys (see Converters).
package app.data.converters;

public final class OtherKeys {
    private OtherKeys() {
    }

    public static final Converters.Saver KEY_MAIN = Converters.AUTO;
    public static final Converters.Saver KEY_NAME = Converters.AUTO;
    public static final Converters.Saver KEY_INDEX = (scope, value) -> ((textstyle.Flag) value).value;
    public static final Converters.Saver KEY_FLAG = (scope, value) -> ((textstyle.Offset) value).value;
    public static final Converters.Saver KEY_LIST = (scope, value) -> ((ComposeViewNode) value).value;
}
