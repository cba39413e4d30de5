package app.data;

import io.legado.app.data.AppDatabase;

/**
 * The app's access to its one database; the decompiled callers reach it under several method
 * names, which all return the same AppDatabase.
 */
public final class AppContext {
    private AppContext() {
    }

    public static AppDatabase get() {
        return AppDatabase.getInstance();
    }

    public static AppDatabase getDb() {
        return get();
    }

    public static AppDatabase getDatabase() {
        return get();
    }

    public static AppDatabase database() {
        return get();
    }

    public static AppDatabase getAppDatabase() {
        return get();
    }

    public static AppDatabase getAppDb() {
        return get();
    }

    public static AppDatabase instance() {
        return get();
    }
}
