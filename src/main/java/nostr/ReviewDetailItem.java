/*
 * Immutable record of a posted item: author details, Nostr ids, content, media links, like and
 * reply data, a reply list and a pending state. The mask constructor fills chosen optional fields
 * with defaults. copy builds an edited copy in which mask bits pick which current values to keep.
 * equals, hashCode and toString cover all 19 fields.
 */
package nostr;

import app.builders.StringBuilders;
import app.export.ResourceUtils;
import app.text.TextHelpers;

import java.util.List;

public final class ReviewDetailItem {
    public final String id;
    public final String avatar;
    public final String name;
    public final String nostrAuthorPubkey;
    public final String nostrRootExcerptId;
    public final String nostrRootExcerptPubkey;
    /**
     * copy requires this list to be non-null, because it passes it through a null check unchanged.
     */
    public final List badges;
    public final String content;
    public final String imageUrl;
    public final String audioUrl;
    public final String time;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts a null as 0.
     */
    public final Integer likeCount;
    public final boolean likedByMe;
    public final String myReactionId;
    public final Integer replyCount;
    /**
     * copy rejects a null list, whether it comes from the item (bit 32768 set) or from the
     * argument.
     */
    public final List replies;
    /**
     * copy never changes this field, nor the author pubkey, the root excerpt fields, badges or
     * media URLs; those always come from the source item.
     */
    public final String replyToId;
    public final String pendingState;
    public final Long createdAt;

    // Each set bit in mask replaces the matching optional argument with its default.
    public ReviewDetailItem(String id, String avatar, String name, String nostrAuthorPubkey, String nostrRootExcerptId, String nostrRootExcerptPubkey, List badges, String content, String imageUrl, String audioUrl, String time, Integer likeCount, boolean likedByMe, String myReactionId, Integer replyCount, List replies, String replyToId, String pendingState, Long createdAt, int mask) {
        // Bit values follow parameter positions, bit n for the n-th parameter counting from 0: 8
        // nostrAuthorPubkey, 16 nostrRootExcerptId, 32 nostrRootExcerptPubkey, 4096 likedByMe
        // (default false), 8192 myReactionId, 65536 replyToId, 131072 pendingState and 262144
        // createdAt, with every default except likedByMe being null. Parameters without a default
        // pass through whatever the mask says. For example, mask 4104 is 8 + 4096, so
        // nostrAuthorPubkey becomes null and likedByMe false.
        this(id, avatar, name, (mask & 8) != 0 ? null : nostrAuthorPubkey, (mask & 16) != 0 ? null : nostrRootExcerptId, (mask & 32) != 0 ? null : nostrRootExcerptPubkey, badges, content, imageUrl, audioUrl, time, likeCount, (mask & 4096) != 0 ? false : likedByMe, (mask & 8192) != 0 ? null : myReactionId, replyCount, replies, (mask & 65536) != 0 ? null : replyToId, (mask & 131072) != 0 ? null : pendingState, (mask & 262144) != 0 ? null : createdAt);
    }

    public ReviewDetailItem(String id, String avatar, String name, String nostrAuthorPubkey, String nostrRootExcerptId, String nostrRootExcerptPubkey, List badges, String content, String imageUrl, String audioUrl, String time, Integer likeCount, boolean likedByMe, String myReactionId, Integer replyCount, List replies, String replyToId, String pendingState, Long createdAt) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.nostrAuthorPubkey = nostrAuthorPubkey;
        this.nostrRootExcerptId = nostrRootExcerptId;
        this.nostrRootExcerptPubkey = nostrRootExcerptPubkey;
        this.badges = badges;
        this.content = content;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.time = time;
        this.likeCount = likeCount;
        this.likedByMe = likedByMe;
        this.myReactionId = myReactionId;
        this.replyCount = replyCount;
        this.replies = replies;
        this.replyToId = replyToId;
        this.pendingState = pendingState;
        this.createdAt = createdAt;
    }

    // Each set bit in mask keeps the item's current value instead of the argument.
    public static ReviewDetailItem copy(ReviewDetailItem item, String id, String avatar, String name, String content, String time, Integer likeCount, boolean likedByMe, String myReactionId, Integer replyCount, List replies, String pendingState, Long createdAt, int mask) {
        // Bits use the constructor's positions: 1 id, 2 avatar, 4 name, 128 content, 1024 time,
        // 2048 likeCount, 4096 likedByMe, 8192 myReactionId, 16384 replyCount, 32768 replies,
        // 131072 pendingState and 262144 createdAt. For example, mask 7 keeps id, avatar and name
        // and takes every other changeable field from the arguments, nulls included.
        String newId = (mask & 1) != 0 ? item.id : id;
        String newAvatar = (mask & 2) != 0 ? item.avatar : avatar;
        String newName = (mask & 4) != 0 ? item.name : name;
        String newNostrAuthorPubkey = item.nostrAuthorPubkey;
        String newNostrRootExcerptId = item.nostrRootExcerptId;
        String newNostrRootExcerptPubkey = item.nostrRootExcerptPubkey;
        List newBadges = item.badges;
        String newContent = (mask & 128) != 0 ? item.content : content;
        String newImageUrl = item.imageUrl;
        String newAudioUrl = item.audioUrl;
        String newTime = (mask & 1024) != 0 ? item.time : time;
        Integer newLikeCount = (mask & 2048) != 0 ? item.likeCount : likeCount;
        boolean newLikedByMe = (mask & 4096) != 0 ? item.likedByMe : likedByMe;
        String newMyReactionId = (mask & 8192) != 0 ? item.myReactionId : myReactionId;
        Integer newReplyCount = (mask & 16384) != 0 ? item.replyCount : replyCount;
        List newReplies = (mask & 32768) != 0 ? item.replies : replies;
        String newReplyToId = item.replyToId;
        String newPendingState = (mask & 131072) != 0 ? item.pendingState : pendingState;
        Long newCreatedAt = (mask & 262144) != 0 ? item.createdAt : createdAt;
        // A null list from either source throws NullPointerException here, so every copy has
        // non-null badges and replies.
        item.getClass();
        newBadges.getClass();
        newReplies.getClass();
        return new ReviewDetailItem(newId, newAvatar, newName, newNostrAuthorPubkey, newNostrRootExcerptId, newNostrRootExcerptPubkey, newBadges, newContent, newImageUrl, newAudioUrl, newTime, newLikeCount, newLikedByMe, newMyReactionId, newReplyCount, newReplies, newReplyToId, newPendingState, newCreatedAt);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReviewDetailItem)) return false;
        ReviewDetailItem reviewDetailItem = (ReviewDetailItem) obj;
        // Every field goes through Intrinsics.areEqual, which treats two nulls as equal. The lists
        // compare through their own equals, which for standard List implementations means element
        // by element in order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, reviewDetailItem.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, reviewDetailItem.avatar) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, reviewDetailItem.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.nostrAuthorPubkey, reviewDetailItem.nostrAuthorPubkey) && kotlin.jvm.internal.Intrinsics.areEqual(this.nostrRootExcerptId, reviewDetailItem.nostrRootExcerptId) && kotlin.jvm.internal.Intrinsics.areEqual(this.nostrRootExcerptPubkey, reviewDetailItem.nostrRootExcerptPubkey) && kotlin.jvm.internal.Intrinsics.areEqual(this.badges, reviewDetailItem.badges) && kotlin.jvm.internal.Intrinsics.areEqual(this.content, reviewDetailItem.content) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, reviewDetailItem.imageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.audioUrl, reviewDetailItem.audioUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.time, reviewDetailItem.time) && kotlin.jvm.internal.Intrinsics.areEqual(this.likeCount, reviewDetailItem.likeCount) && this.likedByMe == reviewDetailItem.likedByMe && kotlin.jvm.internal.Intrinsics.areEqual(this.myReactionId, reviewDetailItem.myReactionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyCount, reviewDetailItem.replyCount) && kotlin.jvm.internal.Intrinsics.areEqual(this.replies, reviewDetailItem.replies) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyToId, reviewDetailItem.replyToId) && kotlin.jvm.internal.Intrinsics.areEqual(this.pendingState, reviewDetailItem.pendingState) && kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, reviewDetailItem.createdAt);
    }

    public final int hashCode() {
        String id = this.id;
        // Uses the usual 31-multiplier chain over all 19 fields in declaration order, counting
        // each null as 0. The badges, likedByMe and replies steps go through
        // TextHelpers.hashWithList and ResourceUtils.hashBoolean, so a new field must be added to
        // this chain as well as to equals.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        String avatar = this.avatar;
        hash = (hash + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String name = this.name;
        hash = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String nostrAuthorPubkey = this.nostrAuthorPubkey;
        hash = (hash + (nostrAuthorPubkey == null ? 0 : nostrAuthorPubkey.hashCode())) * 31;
        String nostrRootExcerptId = this.nostrRootExcerptId;
        hash = (hash + (nostrRootExcerptId == null ? 0 : nostrRootExcerptId.hashCode())) * 31;
        String nostrRootExcerptPubkey = this.nostrRootExcerptPubkey;
        hash = TextHelpers.hashWithList((hash + (nostrRootExcerptPubkey == null ? 0 : nostrRootExcerptPubkey.hashCode())) * 31, 31, this.badges);
        String content = this.content;
        hash = (hash + (content == null ? 0 : content.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        hash = (hash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String audioUrl = this.audioUrl;
        hash = (hash + (audioUrl == null ? 0 : audioUrl.hashCode())) * 31;
        String time = this.time;
        hash = (hash + (time == null ? 0 : time.hashCode())) * 31;
        Integer likeCount = this.likeCount;
        hash = ResourceUtils.hashBoolean((hash + (likeCount == null ? 0 : likeCount.hashCode())) * 31, 31, this.likedByMe);
        String myReactionId = this.myReactionId;
        hash = (hash + (myReactionId == null ? 0 : myReactionId.hashCode())) * 31;
        Integer replyCount = this.replyCount;
        hash = TextHelpers.hashWithList((hash + (replyCount == null ? 0 : replyCount.hashCode())) * 31, 31, this.replies);
        String replyToId = this.replyToId;
        hash = (hash + (replyToId == null ? 0 : replyToId.hashCode())) * 31;
        String pendingState = this.pendingState;
        hash = (hash + (pendingState == null ? 0 : pendingState.hashCode())) * 31;
        Long createdAt = this.createdAt;
        return hash + (createdAt != null ? createdAt.hashCode() : 0);
    }

    public final String toString() {
        // Lists every field in declaration order with its label; for the fields appended directly,
        // StringBuilder writes a null as "null".
        StringBuilder sb = StringBuilders.startWith("ReviewDetailItem(id=", this.id, ", avatar=", this.avatar, ", name=");
        TextHelpers.appendPair(sb, this.name, ", nostrAuthorPubkey=", this.nostrAuthorPubkey, ", nostrRootExcerptId=");
        TextHelpers.appendPair(sb, this.nostrRootExcerptId, ", nostrRootExcerptPubkey=", this.nostrRootExcerptPubkey, ", badges=");
        sb.append(this.badges);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", imageUrl=");
        TextHelpers.appendPair(sb, this.imageUrl, ", audioUrl=", this.audioUrl, ", time=");
        sb.append(this.time);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", likedByMe=");
        sb.append(this.likedByMe);
        sb.append(", myReactionId=");
        sb.append(this.myReactionId);
        sb.append(", replyCount=");
        sb.append(this.replyCount);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", replyToId=");
        TextHelpers.appendPair(sb, this.replyToId, ", pendingState=", this.pendingState, ", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
