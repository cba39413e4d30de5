package logging;

import core.EntryType;
import core.TypedEntry;

/** One entry of the app log (logging.ErrorLogger.entries): its category, text, and the HTTP log or error it refers to. */
public final class LogEntry implements TypedEntry {
    public final int sequence;
    public final long timestamp;
    public final EntryType category;
    public final String label;
    public final String message;
    public final Long httpLogId;
    public final Throwable error;

    public LogEntry(int sequence, long timestamp, EntryType category, String label, String message, Long httpLogId,
            Throwable error) {
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.category = category;
        this.label = label;
        this.message = message;
        this.httpLogId = httpLogId;
        this.error = error;
    }

    public EntryType level() {
        return category;
    }

    @Override
    public EntryType getType() {
        return category;
    }
}
