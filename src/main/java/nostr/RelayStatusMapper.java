/*
 * Serves as a one-argument function whose behavior is picked by kind, with counts as the map it
 * reads.
 */
package nostr;

import app.export.ResourceUtils;

import io.legado.app.ui.book.read.ReadBookActivity;

import java.util.Map;

import ba.SearchItemBinder;

// Kind 0 describes a relay's status; otherwise checks a (key, expected count) entry against the counts.
public final class RelayStatusMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Map counts;

    public RelayStatusMapper(Map map, int i ) {
        this.kind = i;
        this.counts = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Map map = this.counts;
        switch (i) {
            case 0:
                String relay = (String) obj;
                relay.getClass();
                String error = (String) map.get(relay);
                // A relay with no recorded error is reported as "<relay>: no response"; otherwise
                // as "<relay>: <error>".
                return error == null ? SearchItemBinder.describe(relay).concat(": no response") : ResourceUtils.concatThree(SearchItemBinder.describe(relay), ": ", error);
            default:
                Map.Entry condition = (Map.Entry) obj;
                condition.getClass();
                int kind = ((Number) condition.getKey()).intValue();
                int expectedCount = ((Number) condition.getValue()).intValue();
                Integer count = (Integer) map.get(kind);
                // A kind missing from the map counts as 0, so an expected count of 2 fails with no
                // entry and passes with 3.
                return (count != null ? count.intValue() : 0) >= expectedCount;
        }
    }
}
