// The app's lazy initializers that R8 merged into one Function0 class, one case per lazy value (init.Initializers);
// only the case the tree still calls is here: 21, the Nostr draft store.
package init;

import app.parse.AppSettings;
import kotlin.jvm.functions.Function0;

public final class Initializers implements Function0<Object> {
    public final int kind;

    public Initializers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                // The per-thread reply drafts (DraftStore), kept for 30 days each.
                return new AppSettings("nostrDrafts");
            default:
                throw new IllegalArgumentException("No initializer " + kind);
        }
    }
}
