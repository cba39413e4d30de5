// The app's merged no-argument lambdas (app.dispatch3.SwitchSupplier), one case per kind; only the kinds the callers build are here.
package app.dispatch3;

import android.content.Context;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0<Object> {
    private final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                // The Nostr signer store's own preferences (nostr.AccountManager.prefsLazy), kept
                // apart from the default preferences.
                return AppContextHolder.get().getSharedPreferences("nostr_signer", Context.MODE_PRIVATE);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
