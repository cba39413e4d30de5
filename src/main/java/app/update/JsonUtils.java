package app.update;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A shared holder of entries. LazyServiceProvider (kind 2) hands the holder out only while it
 * has at least one entry, and null otherwise.
 */
public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    /** The entries registered so far. */
    public static final List<Object> entries = new CopyOnWriteArrayList<>();

    private JsonUtils() {
    }

    /**
     * The update sources, in order: the URLs of preference "updateUrls", one per line (blank lines skipped). Read
     * afresh on each access, so a changed setting counts at the next check.
     */
    public static final List<String> updateUrls = new java.util.AbstractList<String>() {
        private List<String> read() {
            String text = app.parse.FileUtils.getPrefString(app.context.AppContextHolder.get(), "updateUrls", null);
            List<String> urls = new java.util.ArrayList<>();
            if (text != null) {
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) urls.add(line.trim());
                }
            }
            return urls;
        }

        @Override
        public String get(int index) {
            return read().get(index);
        }

        @Override
        public int size() {
            return read().size();
        }

        @Override
        public java.util.Iterator<String> iterator() {
            return read().iterator();
        }
    };
}
