// The app's lazy-value factories that R8 merged into one Function0 class (factories.LazyFactory); only the case the
// tree still calls is here: 23, the persisted Nostr note lists.
package factories;

import app.parse.AppSettings;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                // The note lists NoteCache persists (one day each).
                return new AppSettings("nostrNotes");
            default:
                throw new IllegalArgumentException("No factory " + kind);
        }
    }
}
