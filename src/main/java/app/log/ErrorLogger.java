package app.log;

import android.util.Log;

import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's error log: keeps the latest entries in memory (newest first, at most 100), writes them
 * to Android's log and, when asked, shows the message as a toast.
 */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    private static final int MAX_ENTRIES = 100;

    public final List<Entry> entries = new ArrayList<>();

    private ErrorLogger() {
    }

    /**
     * Logs message with its error (may be null). toast shows it to the user; tag names the part of
     * the app (null for "App"). extra and persist are the original's optional arguments, and mask
     * its default-argument mask.
     */
    public static void put(ErrorLogger logger, String message, Throwable error, boolean toast, String tag,
            Object extra, boolean persist, int mask) {
        String name = tag == null ? "App" : tag;
        synchronized (logger.entries) {
            logger.entries.add(0, new Entry(System.currentTimeMillis(), name, message, error));
            while (logger.entries.size() > MAX_ENTRIES) {
                logger.entries.remove(logger.entries.size() - 1);
            }
        }
        logging.ErrorLogger.add(error != null ? core.EntryType.ERROR : core.EntryType.INFO, message, error, null, tag);
        Log.e(name, message, error);
        if (toast) {
            io.legado.app.App.toastOnUi((io.legado.app.App) AppContextHolder.getContext(), message);
        }
    }

    /** The same, under the default-arguments name the open-link dialog calls. */
    public static void putDefault(ErrorLogger logger, String message, Throwable error, boolean toast, String tag,
            Object extra, boolean persist, int mask) {
        put(logger, message, error, toast, tag, extra, persist, mask);
    }

    /** The same, under the name the NIP-46 relay listeners call. */
    public static void log(ErrorLogger logger, String message, Throwable error, boolean toast, String tag,
            Object extra, boolean persist, int mask) {
        put(logger, message, error, toast, tag, extra, persist, mask);
    }

    /** One logged error. */
    public static final class Entry {
        public final long time;
        public final String tag;
        public final String message;
        public final Throwable error;

        public Entry(long time, String tag, String message, Throwable error) {
            this.time = time;
            this.tag = tag;
            this.message = message;
            this.error = error;
        }
    }
}
