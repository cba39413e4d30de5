/*
 * A one-argument callback that gives a ScopeReceiver and a fixed AutoTaskRule array to a task held
 * by a BitmapSource. kind 0 calls insertAll on its extra as a BookCacheTask, and any other kind
 * calls applyAll on its holder as a BookSaveTask; every branch returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import app.autotask.AutoTaskRule;

import scope.ScopeReceiver;

public final class TtsEmitInvoker implements Function1 {
    public final int kind;
    public final BitmapSource this$0;
    public final AutoTaskRule[] ttsArray;

    public TtsEmitInvoker(BitmapSource bitmapSource, AutoTaskRule[] autoTaskRules, int kind) {
        this.kind = kind;
        this.this$0 = bitmapSource;
        this.ttsArray = autoTaskRules;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((BookCacheTask) this.this$0.extra).insertAll((ScopeReceiver) obj, this.ttsArray);
                return null;
            default:
                ((BookSaveTask) this.this$0.holder).applyAll((ScopeReceiver) obj, this.ttsArray);
                return null;
        }
    }
}
