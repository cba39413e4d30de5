package ui.owner;


import androidx.core.widget.NestedScrollView;

import com.moread.reader.R;

import app.parse.AppSettings;
import app.reader.BottomSheetFragment;
import app.reader.CommentFields;
import app.reader.DialogShowListener;
import app.reader.ReviewCommentDelegate;
import app.ui.binding.EditTextDialogBinding;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comment sheet's queued actions (BottomSheetFragment.enqueue). Kind 20, a tap on a comment's reply link: the
 * reply dialog (the case of the merged ui/owner/AwaitDeferredCoroutine, which stays in pending/): its text kept under
 * the reply's key; its confirm is the first commit's DialogShowListener/InputConfirmClickListener (a blank text is
 * ignored; otherwise the reply becomes an unsent draft and is sent by SendCommentTask, CommentPublishTask its result).
 */
public final class OwnerAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public OwnerAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        ReviewCommentDelegate delegate = (ReviewCommentDelegate) first;
        CommentFields fields = (CommentFields) second;
        BottomSheetFragment sheet = delegate.getState();
        String parentId = fields.originUrl;
        // The reply needs the comment, its author and the paragraph's excerpt.
        if (parentId == null || parentId.trim().isEmpty() || fields.bookName == null || fields.bookName.trim().isEmpty()) {
            return Unit.INSTANCE;
        }
        String textKey = sheet.tagFor("reply", parentId);
        EditTextDialogBinding inputBinding = EditTextDialogBinding.inflate(sheet.getLayoutInflater());
        AutoCompleteTextView editView = (AutoCompleteTextView) inputBinding.editView;
        editView.setHint(sheet.getString(R.string.nostr_comment_hint));
        editView.setMinLines(3);
        editView.setMaxLines(8);
        editView.setSingleLine(false);
        String saved = ((AppSettings) sheet.appSettings.getValue()).getString(textKey);
        if (saved != null && !saved.trim().isEmpty()) {
            editView.setText(saved);
        }
        rd.b_2 builder = new rd.b_2(sheet.requireContext());
        builder.c.d = sheet.getString(R.string.nostr_comment_reply);
        builder.w((NestedScrollView) inputBinding.contentView);
        builder.r(sheet.getString(R.string.nostr_comment_publish), null);
        builder.p(android.R.string.cancel, null);
        l.i_2 dialog = builder.c();
        dialog.setOnDismissListener(sheet.draftKeeper(inputBinding, textKey));
        // The first commit's confirm handler (DialogShowListener, InputConfirmClickListener) publishes the reply.
        dialog.setOnShowListener(new DialogShowListener(dialog, inputBinding, sheet, parentId, fields.bookUrl, fields.bookName,
                fields.chapterUrl, textKey, delegate));
        dialog.show();
        return Unit.INSTANCE;
    }
}
