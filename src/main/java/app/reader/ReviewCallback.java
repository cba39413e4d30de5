/*
 * One-argument callback owned by BottomSheetFragment, with kind setting the meaning of the
 * argument. Kind 0 takes a chapter key and, only when it matches the owner's current chapter,
 * schedules ReviewMenuAction kind 0 on the main thread to stop the refresh indicator. Any other
 * kind takes an Intent and launches it through the owner's launcher. Both return Unit.
 */
package app.reader;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/** [BottomSheetFragment] 的单参数回调，按 [kind] 区分。 */
public final class ReviewCallback implements Function1 {
    public final BottomSheetFragment owner;
    public final int kind;

    public ReviewCallback(BottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p) {
        switch (this.kind) {
            case 0: {
                // 仅处理当前章节的事件
                final String cid = (String) p;
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // Events for other chapters are ignored, so a finished load for a chapter the
                // reader has left does not clear the spinner.
                if (cid.equals(this.owner.getChapterKey())) {
                    this.owner.runOnMain(new ReviewMenuAction(this.owner, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                // 交给 launcher 启动 Intent
                final Intent intent = (Intent) p;
                KProperty[] $$delegatedProperties = BottomSheetFragment.properties;
                // ReviewMenuAction's default branch hands this kind to NostrSignerDialog, so the
                // signer's Intent is launched here.
                this.owner.launcher.launch(intent, null);
                return Unit.INSTANCE;
            }
        }
    }
}
