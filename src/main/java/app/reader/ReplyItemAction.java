package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on a comment's like area (ReviewItemClickListener): likes the comment, or unlikes one the user liked. */
public final class ReplyItemAction implements Function0 {
    public final CommentFields item;
    public final BottomSheetFragment sheet;
    public final String eventId;
    public final ReviewCommentDelegate adapter;
    public final String authorPubkey;

    public ReplyItemAction(CommentFields item, BottomSheetFragment sheet, String eventId, ReviewCommentDelegate adapter, String authorPubkey) {
        this.item = item;
        this.sheet = sheet;
        this.eventId = eventId;
        this.adapter = adapter;
        this.authorPubkey = authorPubkey;
    }

    @Override
    public Object invoke() {
        sheet.toggleLike(eventId, authorPubkey);
        return Unit.INSTANCE;
    }
}
