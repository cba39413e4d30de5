// Stand-in for an unidentified library entry under the renamed name wc.j_2 that app.subtitle.CueTimeline's kind 4 keeps
// sorted: a its key, whose b orders the entries.
package wc;

public final class j_2 {
    public final Key a;

    public j_2(Key key) {
        this.a = key;
    }

    public static final class Key {
        public final long b;

        public Key(long order) {
            this.b = order;
        }
    }
}
