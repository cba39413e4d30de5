// Stand-in for the data-class toString outline under the renamed name format.MessageFormat: starts a StringBuilder with the given parts; addMenuItem, merged under the same name, adds an entry to a popup action menu.
package format;

public final class MessageFormat {
    private MessageFormat() {
    }

    /** A StringBuilder holding the five parts in order, for the caller to go on appending. */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return text.MessageFormat.format(first, second, third, fourth, fifth);
    }

    /** Adds the entry key, titled by the string resource, to the popup menu when visible is set. */
    public static void addMenuItem(android.content.Context context, int titleRes, app.actionmenu.PopupActionMenu menu, String key, boolean visible) {
        menu.addItem(context.getString(titleRes), key, visible);
    }

    /** Kotlin's string concatenation of two parts (a + b), as the minified callers call it. */
    public static String join(String first, String second) {
        return first + second;
    }
}
