package app.parse;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Passes java.util.logging records on to Android's log, under the record's logger name, at the
 * matching priority.
 */
public class LogRecordHandler extends Handler {

    @Override
    public void publish(LogRecord record) {
        handle(this, record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    /** Writes one record to Android's log; records below the handler's level are dropped. */
    public static void handle(LogRecordHandler handler, LogRecord record) {
        if (!handler.isLoggable(record)) {
            return;
        }
        int level = record.getLevel().intValue();
        int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
                : level >= Level.WARNING.intValue() ? Log.WARN
                : level >= Level.INFO.intValue() ? Log.INFO
                : Log.DEBUG;
        String tag = record.getLoggerName() == null ? "Log" : record.getLoggerName();
        String message = record.getMessage();
        if (record.getThrown() != null) {
            message = message + "\n" + Log.getStackTraceString(record.getThrown());
        }
        Log.println(priority, tag, message == null ? "" : message);
    }
}
