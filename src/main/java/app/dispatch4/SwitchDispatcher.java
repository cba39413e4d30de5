// The app's merged one-argument lambdas (app.dispatch4.SwitchDispatcher), one case per kind; only the kinds the callers build are here.
package app.dispatch4;

import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SwitchDispatcher implements Function1 {
    private final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
            case 15:
                // One byte as two lower-case hex digits (NostrConnect.bytesToHex, the stored
                // client key in AccountManager.saveBunkerSession).
                return String.format(Locale.ROOT, "%02x", (Byte) value);
            case 5:
                // bunker:// query parameter named "relay".
                return "relay".equals(((Pair) value).getFirst());
            case 6:
                // The parameter's value.
                return ((Pair) value).getSecond();
            case 7:
                // Only wss:// relays are kept.
                return StringsKt.startsWith((String) value, "wss://", true);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
