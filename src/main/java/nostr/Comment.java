/*
 * Immutable value for one comment in a thread, carrying author, root excerpt, text, display time,
 * creation time, like state and nested replies. Equality and hashing cover every field, so
 * comparing two comments also walks their replies lists element by element.
 */
package nostr;

import intrinsics.ObjectsUtils;

import java.util.ArrayList;

public final class Comment {
    public final String commentId;
    public final String name;
    public final String authorPubkey;
    public final String rootExcerptId;
    public final String rootExcerptPubkey;
    public final String content;
    public final String time;
    public final long createdAt;
    public final int likeCount;
    public final boolean likedByMe;
    /**
     * May be null, as may replyToId; equals and hashCode handle these two with null-tolerant
     * checks, while every other reference field is dereferenced directly and so must be non-null.
     */
    public final String myReactionId;
    public final String replyToId;
    /**
     * Raw list whose own equals and hashCode take part in comparison, so both the order and the
     * contents of replies matter.
     */
    public final ArrayList replies;

    /**
     * Arguments map to the fields in declaration order: the seven strings first, then createdAt,
     * likeCount, likedByMe, myReactionId, replyToId and replies.
     */
    public Comment(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j, int i, boolean z, String str8, String str9, ArrayList arrayList) {
        this.commentId = str;
        this.name = str2;
        this.authorPubkey = str3;
        this.rootExcerptId = str4;
        this.rootExcerptPubkey = str5;
        this.content = str6;
        this.time = str7;
        this.createdAt = j;
        this.likeCount = i;
        this.likedByMe = z;
        this.myReactionId = str8;
        this.replyToId = str9;
        this.replies = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Comment)) {
            return false;
        }
        Comment comment = (Comment) obj;
        return this.commentId.equals(comment.commentId) && this.name.equals(comment.name) && this.authorPubkey.equals(comment.authorPubkey) && this.rootExcerptId.equals(comment.rootExcerptId) && this.rootExcerptPubkey.equals(comment.rootExcerptPubkey) && this.content.equals(comment.content) && this.time.equals(comment.time) && this.createdAt == comment.createdAt && this.likeCount == comment.likeCount && this.likedByMe == comment.likedByMe && ObjectsUtils.areEqual(this.myReactionId, comment.myReactionId) && ObjectsUtils.areEqual(this.replyToId, comment.replyToId) && this.replies.equals(comment.replies);
    }

    public int hashCode() {
        // Standard 31-multiplier chain: each step multiplies the running hash by 31 before adding
        // the next field, starting from commentId.
        int hashCode = ((this.rootExcerptPubkey.hashCode() + ((this.rootExcerptId.hashCode() + ((this.authorPubkey.hashCode() + ((this.name.hashCode() + (this.commentId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + this.content.hashCode();
        int hashCode2 = this.time.hashCode();
        long j = this.createdAt;
        int i = this.likeCount;
        // createdAt is folded to an int by xoring its high and low halves; for example 0x100000001
        // gives 0x100000001 ^ 0x1 = 0x100000000, whose low 32 bits are 0.
        int hashCode3 = (Boolean.hashCode(this.likedByMe) + ((i + ((((hashCode2 + (hashCode * 31)) * 31) + ((int) (j ^ (j >>> 32)))) * 31)) * 31)) * 31;
        String str = this.myReactionId;
        // i is reused here: after carrying likeCount it now holds the hash of myReactionId, or 0
        // when that is null.
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        hashCode3 = (hashCode3 + i) * 31;
        String str2 = this.replyToId;
        if (str2 == null) {
            i = 0;
        } else {
            i = str2.hashCode();
        }
        // replies is mixed in last, added without a further multiply.
        return this.replies.hashCode() + ((hashCode3 + i) * 31);
    }

    public String toString() {
        // commentId is printed under the label id.
        StringBuilder stringBuilder = new StringBuilder("Comment(id=");
        stringBuilder.append(this.commentId);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", authorPubkey=");
        stringBuilder.append(this.authorPubkey);
        stringBuilder.append(", rootExcerptId=");
        stringBuilder.append(this.rootExcerptId);
        stringBuilder.append(", rootExcerptPubkey=");
        stringBuilder.append(this.rootExcerptPubkey);
        stringBuilder.append(", content=");
        stringBuilder.append(this.content);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", createdAt=");
        stringBuilder.append(this.createdAt);
        stringBuilder.append(", likeCount=");
        stringBuilder.append(this.likeCount);
        stringBuilder.append(", likedByMe=");
        stringBuilder.append(this.likedByMe);
        stringBuilder.append(", myReactionId=");
        stringBuilder.append(this.myReactionId);
        stringBuilder.append(", replyToId=");
        stringBuilder.append(this.replyToId);
        stringBuilder.append(", replies=");
        stringBuilder.append(this.replies);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
