/*
 * Immutable record of one reply draft: its local id, the storage key it is grouped under, the
 * text, the note it answers and the thread root, a send state and a creation time in milliseconds.
 * withState copies every other field and replaces only the state, so a state change always
 * produces a new instance. equals and hashCode both use all nine fields, so changing one of them
 * changes equality. The masked constructor fills in the state "sending" and the current clock
 * time.
 */
package nostr;

import builder.StringBuilders;
import format.MessageFormat;
import hash.HashCodeUtils;
import kotlin.jvm.internal.Intrinsics;
import text.BuilderEndings;

public final class DraftEntry {
    public final long createdAtMs;
    public final String key;
    public final String localId;
    public final String parentAuthor;
    public final String parentId;
    public final String rootAuthor;
    public final String rootId;
    public final String state;
    public final String text;

    public DraftEntry(String localId, String key, String text, String parentId, String parentAuthor, String rootId, String rootAuthor, String state, long createdAtMs) {
        // Only text is checked here: getClass on null throws NullPointerException, so a null text
        // fails at construction, while null optional ids and state are accepted.
        text.getClass();
        this.localId = localId;
        this.key = key;
        this.text = text;
        this.parentId = parentId;
        this.parentAuthor = parentAuthor;
        this.rootId = rootId;
        this.rootAuthor = rootAuthor;
        this.state = state;
        this.createdAtMs = createdAtMs;
    }

    /**
     * Builds a copy that differs only in state; localId, key and text are null-checked again
     * before the main constructor runs, and createdAtMs is carried over rather than reset.
     */
    public static DraftEntry withState(DraftEntry entry, String state) {
        String localId = entry.localId;
        String key = entry.key;
        String text = entry.text;
        String parentId = entry.parentId;
        String parentAuthor = entry.parentAuthor;
        String rootId = entry.rootId;
        String rootAuthor = entry.rootAuthor;
        long createdAtMs = entry.createdAtMs;
        localId.getClass();
        key.getClass();
        text.getClass();
        return new DraftEntry(localId, key, text, parentId, parentAuthor, rootId, rootAuthor, state, createdAtMs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DraftEntry)) {
            return false;
        }
        DraftEntry entry = (DraftEntry) other;
        // Optional fields compare null-safely, so two entries that both lack a parentId still
        // match; createdAtMs must be exactly equal.
        return Intrinsics.areEqual(this.localId, entry.localId) && Intrinsics.areEqual(this.key, entry.key) && Intrinsics.areEqual(this.text, entry.text) && Intrinsics.areEqual(this.parentId, entry.parentId) && Intrinsics.areEqual(this.parentAuthor, entry.parentAuthor) && Intrinsics.areEqual(this.rootId, entry.rootId) && Intrinsics.areEqual(this.rootAuthor, entry.rootAuthor) && Intrinsics.areEqual(this.state, entry.state) && this.createdAtMs == entry.createdAtMs;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order localId, key, text, parentId, parentAuthor, rootId,
        // rootAuthor, state, then adds createdAtMs last, with each null optional field counting as
        // 0; it uses the same fields as equals, so the two stay consistent.
        int b2 = HashCodeUtils.combine(this.text, HashCodeUtils.combine(this.key, this.localId.hashCode() * 31, 31), 31);
        String parentId = this.parentId;
        int hashCode = (b2 + (parentId == null ? 0 : parentId.hashCode())) * 31;
        String parentAuthor = this.parentAuthor;
        int hashCode2 = (hashCode + (parentAuthor == null ? 0 : parentAuthor.hashCode())) * 31;
        String rootId = this.rootId;
        int hashCode3 = (hashCode2 + (rootId == null ? 0 : rootId.hashCode())) * 31;
        String rootAuthor = this.rootAuthor;
        return Long.hashCode(this.createdAtMs) + HashCodeUtils.combine(this.state, (hashCode3 + (rootAuthor != null ? rootAuthor.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, and createdAtMs is appended as a number just before
        // the closing parenthesis.
        StringBuilder builder = MessageFormat.startBuilder("Entry(localId=", this.localId, ", key=", this.key, ", text=");
        StringBuilders.appendParts(builder, this.text, ", parentId=", this.parentId, ", parentAuthor=");
        StringBuilders.appendParts(builder, this.parentAuthor, ", rootId=", this.rootId, ", rootAuthor=");
        StringBuilders.appendParts(builder, this.rootAuthor, ", state=", this.state, ", createdAtMs=");
        return BuilderEndings.endWithLong(this.createdAtMs, ")", builder);
    }

    // Set bits in mask leave the matching optional fields null; new entries start as "sending".
    public DraftEntry(String localId, String key, String text, String parentId, String parentAuthor, String rootId, String rootAuthor, int mask) {
        // Only bits 8, 0x10, 0x20 and 0x40 are tested, so localId, key and text always pass
        // through. For example, mask 0x18 drops parentId and parentAuthor but keeps rootId and
        // rootAuthor.
        this(localId, key, text, (mask & 8) != 0 ? null : parentId, (mask & 0x10) != 0 ? null : parentAuthor, (mask & 0x20) != 0 ? null : rootId, (mask & 0x40) != 0 ? null : rootAuthor, "sending", System.currentTimeMillis());
    }
}
