package options;

/**
 * The parts the settings export (app.store.JsonUtils) can include, as offered in its multi-choice
 * dialog; checked holds the choice, both parts on at first.
 */
public final class ExportOptions {
    public static final int SOURCES = 0;
    public static final int SETTINGS = 1;

    public static final String[] ITEMS = {"书源", "设置"};

    public static final boolean[] checked = {true, true};

    private ExportOptions() {
    }
}
