/*
 * Click listener for BottomSheetFragment buttons. Kind 0 defers ReviewMenuAction kind 4, which
 * builds and shows the comment-writing dialog; any other kind calls reload on the owner with both
 * flags false.
 */
package app.reader;

import android.view.View;
import kotlin.reflect.KProperty;

/** [BottomSheetFragment] 的点击监听，按 [kind] 区分。 */
public final class ReviewClick implements View.OnClickListener {
    public final BottomSheetFragment owner;
    public final int kind;

    public ReviewClick(BottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.kind) {
            case 0: {
                // 打开写评论对话框
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // The dialog is built through runLater rather than inside this click handler.
                this.owner.runLater(new ReviewMenuAction(this.owner, 4));
                return;
            }
            default: {
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                BottomSheetFragment owner = this.owner;
                owner.reload(false, false);
                return;
            }
        }
    }
}
