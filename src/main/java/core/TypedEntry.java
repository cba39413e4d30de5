package core;

/** A log entry that has an EntryType. */
public interface TypedEntry {
    EntryType getType();
}
