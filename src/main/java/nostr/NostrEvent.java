/*
 * Immutable Nostr event record. getTagValues scans the tags in order and collects the second
 * element of each tag whose name matches, and getRootEventId builds on it for E tags. copy makes a
 * new event that shares every field except children and, optionally, rootExcerptPubkey. equals,
 * hashCode and toString cover all eight fields.
 */
package nostr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Nostr event with its tags and child events.
 */
public final class NostrEvent {

    public final String id;
    public final String pubkey;
    public final String content;
    public final long createdAt;
    public final int kind;
    public final List<List<String>> tags;
    /**
     * children is a raw List. equals compares it null-tolerantly, but hashCode dereferences it, so
     * it must be non-null to hash.
     */
    public final List children;
    public final String rootExcerptPubkey;

    public NostrEvent(
        String id,
        String pubkey,
        String content,
        long createdAt,
        int kind,
        List<List<String>> tags,
        List children,
        String rootExcerptPubkey
    ) {
        this.id = id;
        this.pubkey = pubkey;
        this.content = content;
        this.createdAt = createdAt;
        this.kind = kind;
        this.tags = tags;
        this.children = children;
        this.rootExcerptPubkey = rootExcerptPubkey;
    }

    /**
     * The first value of this event's `E` tags, or "" if
     * absent.
     */
    public String getRootEventId() {

        String E = (String) kp.s_2.n0(
            this.getTagValues("E")
        );
        if (E == null) E = "";
        return E;

    }

    /**
     * All values for `[name, value, ...]` tags matching [name].
     */
    public ArrayList<String> getTagValues(
        String name
    ) {

        ArrayList<String> values = new ArrayList<String>();
        Iterator<List<String>> ith = this.tags.iterator();
        while (ith.hasNext()) {

            List<String> t = ith.next();

            // getOrNull gives null for a tag with fewer than two elements, so a bare ["E"] adds
            // nothing instead of throwing.
            String tagValue = (String) kotlin.collections.CollectionsKt.getOrNull(t, 1);

            // A tag contributes only when it has a value and kp.s_2.n0 applied to the tag equals
            // name through Intrinsics.areEqual; otherwise tagValue is cleared and the tag is
            // skipped.
            if (
                tagValue == null
                || !kotlin.jvm.internal.Intrinsics.areEqual(
                    kp.s_2.n0(t),
                    name
                )
            ) {

                tagValue = null;

            }
            if (!(tagValue == null)) {

                // Values keep tag order and are not deduplicated, so two matching tags with the
                // same value add it twice.
                values.add(tagValue);

            }

        }
        return values;

    }

    /**
     * id, pubkey, content and tags are compared with equals on this side, so they must be
     * non-null. children and rootExcerptPubkey go through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NostrEvent)) return false;

        NostrEvent data2 = (NostrEvent) other;
        if (
            !this.id.equals(data2.id)
            || !this.pubkey.equals(data2.pubkey)
            || !this.content.equals(data2.content)
            || this.createdAt != data2.createdAt
            || this.kind != data2.kind
            || !this.tags.equals(data2.tags)
            || !kotlin.jvm.internal.Intrinsics.areEqual(this.children, data2.children)
            || !kotlin.jvm.internal.Intrinsics.areEqual(this.rootExcerptPubkey, data2.rootExcerptPubkey)
        ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.pubkey.hashCode();
        result = result * 31 + this.content.hashCode();
        // createdAt is folded to an int by XORing its high and low 32 bits, the same value
        // Long.hashCode gives.
        result = result * 31 + (
            (int) (
                this.createdAt >>> 32 ^ this.createdAt
            )
        );
        result = result * 31 + this.kind;
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + this.children.hashCode();
        result = result * 31 + (
            this.rootExcerptPubkey == null ? 0 : this.rootExcerptPubkey.hashCode()
        );
        return result;
    }

    /**
     * Copies [event] with the given [children]; if bit 0x80 of [cflags] is set,
     * the event's own rootExcerptPubkey is kept instead of [rootExcerptPubkey].
     */
    public static NostrEvent copy(
        NostrEvent event,
        List       children,
        String     rootExcerptPubkey,
        int cflags
    ) {
        // For example, cflags 0x80 keeps the source's rootExcerptPubkey and ignores the argument,
        // while 0 uses the argument even if it is null.
        if ((cflags & 128) != 0) rootExcerptPubkey = event.rootExcerptPubkey;
        // The new event holds the same tags list reference as the source, so the two events share
        // it.
        return new NostrEvent(
            event.id, event.pubkey, event.content, event.createdAt, event.kind,
            event.tags, children, rootExcerptPubkey
        );
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NostrEvent(id=");
        sb.append(this.id);
        sb.append(", pubkey=");
        sb.append(this.pubkey);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(", rootExcerptPubkey=");
        sb.append(this.rootExcerptPubkey);
        sb.append(')');
        return sb.toString();
    }

}
