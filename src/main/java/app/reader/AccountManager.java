package app.reader;

import kotlin.jvm.functions.Function1;
import nostr.DraftEntry;

/**
 * The result callbacks of a new paragraph comment from the write dialog (ReviewIconDialogClickListener): mode 0 the
 * published comment, any other the failure. Both hand on to ReviewPublishCallback with the comment as an unsent
 * draft of the paragraph (no parent).
 */
public final class AccountManager implements Function1 {
    public final ReviewPublishCallback callback;

    public AccountManager(String reviewId, BottomSheetFragment sheet, String textKey, String text, int mode) {
        String key = sheet.draftKey();
        this.callback = new ReviewPublishCallback(reviewId, sheet, textKey,
                new DraftEntry(reviewId, key != null ? key : "", text, null, null, null, null, 504), mode);
    }

    @Override
    public Object invoke(Object result) {
        return callback.invoke(result);
    }
}
