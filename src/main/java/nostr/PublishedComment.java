/*
 * Pairs a published event, held as JSON, with the id and pubkey of the root excerpt it belongs to;
 * equality, hashing and toString cover all three fields.
 */
package nostr;

import intrinsics.ObjectsUtils;

import org.json.JSONObject;

public final class PublishedComment {
    public final JSONObject event;
    public final String rootExcerptId;
    public final String rootExcerptPubkey;

    public PublishedComment(JSONObject jSONObject, String str, String str2) {
        this.event = jSONObject;
        this.rootExcerptId = str;
        this.rootExcerptPubkey = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishedComment)) {
            return false;
        }
        PublishedComment publishedComment = (PublishedComment) obj;
        // The two root fields are compared with null-tolerant areEqual, while event is
        // dereferenced directly and must be non-null.
        return this.event.equals(publishedComment.event) && ObjectsUtils.areEqual(this.rootExcerptId, publishedComment.rootExcerptId) && ObjectsUtils.areEqual(this.rootExcerptPubkey, publishedComment.rootExcerptPubkey);
    }

    public int hashCode() {
        // Computed as the rootExcerptPubkey hash plus 31 times (the rootExcerptId hash plus 31
        // times the event hash).
        return this.rootExcerptPubkey.hashCode() + ((this.rootExcerptId.hashCode() + (this.event.hashCode() * 31)) * 31);
    }

    public String toString() {
        return new StringBuilder("PublishedComment(event=").append(this.event).append(", rootExcerptId=").append(this.rootExcerptId).append(", rootExcerptPubkey=").append(this.rootExcerptPubkey).append(")").toString();
    }
}
