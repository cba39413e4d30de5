package app.reader;

import java.util.List;

/**
 * One row of the paragraph comment sheet's list (ReviewCommentDelegate binds it): a comment or reply
 * (itemType 0) with its author, text, media, likes and send state, or a "more replies" link (itemType 1)
 * that expands the review under reviewKey.
 */
public final class CommentFields {
    public int itemType;
    /** The hidden replies behind a link row. */
    public int moreRepliesCount;
    /** The key of the review a link row expands (BottomSheetFragment.keyOf). */
    public String reviewKey;
    /** null when sent; "sending" or "failed" for an unsent comment of the draft store. */
    public String sendStatus;
    public boolean isReply;
    public int depth;
    public String avatarUrl;
    public String authorName;
    public String replyToName;
    public String content;
    public String eventId;
    public String mediaUrl;
    public String audioUrl;
    public String timeText;
    public Integer likeCount;
    public boolean isLiked;
    public List badges;
    /** The unsent comment's draft id, or the comment's event id. */
    public String localId;
    /** The comment a reply answers. */
    public String parentId;
    /** A reply's target as the reply dialog reads it: the comment, its author, the root excerpt and its author. */
    public String originUrl;
    public String bookUrl;
    public String bookName;
    public String chapterUrl;
    /** An unsent comment written again: an edit of the sent comment editingKey, else a new entry (StyleApplyAction). */
    public boolean isEditing;
    public String editingKey;
}
