package review;

import app.reader.BottomSheetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nostr.DraftEntry;
import nostr.ReviewDetailItem;

/** After a comment is published (ReviewPublishCallback), on the main thread: the sheet shows it and the reader counts it. */
public final class PublishedReviewAction implements Function0 {
    public final BottomSheetFragment sheet;
    public final String localId;
    public final ReviewDetailItem item;
    public final DraftEntry draft;
    public final int kind;

    public PublishedReviewAction(BottomSheetFragment sheet, String localId, ReviewDetailItem item, DraftEntry draft, int kind) {
        this.sheet = sheet;
        this.localId = localId;
        this.item = item;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        sheet.onPublished();
        return Unit.INSTANCE;
    }
}
