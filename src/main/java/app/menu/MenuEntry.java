package app.menu;

/**
 * One entry of a selection menu or popup: the value its callback acts on (a String key such as
 * "editSource", or a number code) and the title shown for it. The constructor takes the value
 * first. Callers read the value as {@code value} and, in the key menus, as {@code key}.
 */
public final class MenuEntry {
    public final Object value;
    public final Object key;
    public final String title;
    /** The title again, under the name the selector callbacks read it by. */
    public final String text;

    public MenuEntry(Object value, String title) {
        this.value = value;
        this.key = value;
        this.title = title;
        this.text = title;
    }
}
