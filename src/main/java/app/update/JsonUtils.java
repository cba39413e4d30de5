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
}
