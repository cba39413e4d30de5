/*
 * Handles the confirm tap of a comment input dialog. It reads the typed text, stops when ws.l_2.m0
 * holds for it, and saves a local draft when the sheet has a public key. It then dismisses the
 * dialog, passes the chapter index to g0.d_2.n("refreshReviewSummary") and launches the publish
 * work through NostrPublisher. The owning BottomSheetFragment supplies the resolved source URL,
 * the draft id, the key, the chapter index and the timeout.
 */
package app.reader;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import io.legado.app.ui.widget.text.AutoCompleteTextView;

import app.ui.binding.EditTextDialogBinding;
import nostr.DraftEntry;
import nostr.DraftStore;
import nostr.NostrPublisher;
import app.nostr.sync.CommentPublishTask;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final EditTextDialogBinding inputBinding;
    public final Button confirmButton;
    public final BottomSheetFragment owner;
    public final String originUrl;
    public final l.i_2 dialog;
    public final String groupName;
    public final String author;
    public final String chapterName;
    public final String extraText;
    public final ReviewCommentDelegate callbackHolder;

    public InputConfirmClickListener(EditTextDialogBinding inputBinding,
                                     Button confirmButton, BottomSheetFragment owner,
                                     String originUrl, l.i_2 dialog,
                                     String groupName, String author, String chapterName,
                                     String extraText, ReviewCommentDelegate callbackHolder) {
        this.inputBinding = inputBinding;
        this.confirmButton = confirmButton;
        this.owner = owner;
        this.originUrl = originUrl;
        this.dialog = dialog;
        this.groupName = groupName;
        this.author = author;
        this.chapterName = chapterName;
        this.extraText = extraText;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onClick(View click) {
        Editable editable = ((AutoCompleteTextView) this.inputBinding.editView).getText();
        String str;
        if (editable != null) {
            str = editable.toString();
        } else {
            str = null;
        }
        // A null Editable becomes an empty string before ws.l_2.U0. If ws.l_2.m0 is true for the
        // result, the click returns with the button still enabled and the dialog still open.
        String trimmed = ws.l_2.U0(str == null ? "" : str).toString();
        if (ws.l_2.m0(trimmed)) {
            return;
        }
        // Disabled before any work so that further taps cannot start a second publish; nothing
        // here re-enables it.
        this.confirmButton.setEnabled(false);
        BottomSheetFragment sheet = this.owner;
        String sourceUrl = sheet.resolveSourceUrl(this.originUrl);
        // The draft id is built from the text and the resolved URL. The stored draft entry records
        // originUrl instead, because sourceUrl is reassigned before the entry is built.
        String draftId = sheet.buildDraftId(trimmed, sourceUrl);
        String key = sheet.currentPublicKey();
        String groupName = this.groupName;
        String author = this.author;
        String chapterName = this.chapterName;
        // Without a public key no draft is stored, yet publishing is still launched with the same
        // draftId.
        if (key != null) {
            DraftStore store = DraftStore.INSTANCE;
            sourceUrl = this.originUrl;
            store.addDraft(new DraftEntry(draftId, key, trimmed, sourceUrl, groupName, author,
                    chapterName, 384));
        }
        this.dialog.dismiss();
        String count = String.valueOf(sheet.chapterIndex);
        g0.d_2.n("refreshReviewSummary").e(count);
        // The send task and both CommentPublishTask instances (kinds 4 and 3) share draftId and
        // the trimmed text. The sheet's publishTimeout is passed first.
        NostrPublisher.launch(sheet.publishTimeout, new SendCommentTask(sheet, draftId, author, chapterName,
                        this.originUrl, groupName, trimmed, null),
                new CommentPublishTask(draftId, sheet, this.extraText, trimmed, this.originUrl, 4),
                new CommentPublishTask(draftId, sheet, this.extraText, trimmed, this.callbackHolder, 3));
    }
}
