/*
 * Invoked with a ScopeReceiver. kind 0 inserts the fixed HttpTTS engines through the BookCacheTask
 * in the owning TtsHelper's secondary slot, and any other kind applies them through the
 * BookSaveTask in its extra slot. Both return null.
 */
package app.core;

import io.legado.app.data.entities.HttpTTS;

import kotlin.jvm.functions.Function1;

import scope.ScopeReceiver;

public final class TtsInvoker implements Function1 {
    public final int kind;
    public final TtsHelper this$0;
    public final HttpTTS[] ttsArray;

    public TtsInvoker(TtsHelper ttsHelper, HttpTTS[] ttsArr, int kind) {
        this.kind = kind;
        this.this$0 = ttsHelper;
        this.ttsArray = ttsArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((BookCacheTask) this.this$0.secondary).insertAll((ScopeReceiver) obj, this.ttsArray);
                return null;
            default:
                ((BookSaveTask) this.this$0.extra).applyAll((ScopeReceiver) obj, this.ttsArray);
                return null;
        }
    }
}
