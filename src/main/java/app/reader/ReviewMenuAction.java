/*
 * No-argument action bound to BottomSheetFragment, with kind choosing among six behaviours. It can
 * stop the refresh indicator, switch the sort mode to 0 or 1 and reload, create a
 * ReviewCommentDelegate, build and show the comment-writing dialog, or create a NostrSignerDialog
 * whose result ReviewCallback kind 1 handles. Kind 3 and the default return the object they create
 * instead of Unit, so callers of those kinds receive that object.
 */
package app.reader;

import android.content.Context;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import app.nostr.signer.NostrSignerDialog;
import app.parse.AppSettings;
import app.parse.FileUtils;
import app.ui.binding.EditTextDialogBinding;
import com.moread.reader.R;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** [BottomSheetFragment] 的无参操作，按 [kind] 区分。 */
public final class ReviewMenuAction implements Function0 {
    public final BottomSheetFragment owner;
    public final int kind;

    public ReviewMenuAction(BottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // The setter is called only when the indicator is actually showing.
                if (owner.isRefreshing()) {
                    owner.setRefreshing(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // 切换到排序方式 0 并重新加载
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // Choosing the mode that is already active does nothing, so no reload is
                // triggered.
                if (owner.sortMode != 0) {
                    owner.sortMode = 0;
                    Context appCtx = owner.getContext();
                    if (appCtx != null) {
                        // The choice is saved under "reviewSortMode" only when a context is
                        // available; the in-memory mode change and the reload happen either way.
                        FileUtils.putInt(appCtx, 0, "reviewSortMode");
                    }
                    BottomSheetFragment owner = this.owner;
                    // The cached review list is dropped before reloading, so results sorted by the
                    // old mode are not reused.
                    owner.reviewCache = null;
                    owner.reloadReviews();
                    owner.setRefreshing(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // 切换到排序方式 1 并重新加载
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                if (owner.sortMode != 1) {
                    owner.sortMode = 1;
                    Context appCtx = owner.getContext();
                    if (appCtx != null) {
                        FileUtils.putInt(appCtx, 1, "reviewSortMode");
                    }
                    BottomSheetFragment owner = this.owner;
                    owner.reviewCache = null;
                    owner.reloadReviews();
                    owner.setRefreshing(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                Context ctx = owner.requireContext();
                return new ReviewCommentDelegate(owner, ctx);
            }
            case 4: {
                // 弹出写评论对话框
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // The saved draft from the "comment" preference, with the empty string as default;
                // it is also the baseline given to the show and dismiss listeners.
                String currentComments = owner.getPreference("comment", "");
                EditTextDialogBinding b = EditTextDialogBinding.inflate(owner.getLayoutInflater());
                TextView editText = (AutoCompleteTextView) b.editView;
                editText.setHint(owner.getString(R.string.nostr_comment_hint));
                // Multi-line input showing 3 to 8 lines.
                editText.setMinLines(3);
                editText.setMaxLines(8);
                editText.setSingleLine(false);
                String existingBaseline;
                // existingBaseline becomes null when the draft is null, when appSettings.parse
                // returns null, or when ws.l_2.m0 accepts the parsed value; only otherwise is the
                // field prefilled.
                if (currentComments == null
                        || (existingBaseline = ((AppSettings) owner.appSettings.getValue()).parse(currentComments)) == null
                        || ws.l_2.m0(existingBaseline)) {
                    existingBaseline = null;
                }
                if (existingBaseline != null) {
                    editText.setText((CharSequence) existingBaseline);
                }
                rd.b_2 alert = new rd.b_2(owner.requireContext());
                String titleStr = owner.getString(R.string.nostr_comment_write);
                ((l.f_2) alert.c).d = titleStr;
                alert.w((NestedScrollView) b.contentView);
                // Both buttons get null listeners here; ReviewDialogShowListener receives the
                // dialog, the binding, the owner and the draft once the dialog is shown.
                alert.r(owner.getString(R.string.nostr_comment_publish), null);
                alert.p(android.R.string.cancel, null);
                l.i_2 dia = alert.c();
                dia.setOnShowListener(new ReviewDialogShowListener(dia, b, owner, currentComments));
                // The dismiss listener from draftKeeper gets the same binding and baseline draft.
                dia.setOnDismissListener(owner.draftKeeper(b, currentComments));
                dia.show();
                return Unit.INSTANCE;
            }
            default: {
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                BottomSheetFragment owner = this.owner;
                // Signer results come back through ReviewCallback kind 1, which launches the
                // Intent it receives.
                return new NostrSignerDialog(owner, new ReviewCallback(owner, 1));
            }
        }
    }
}
