// Stand-in for Compose UI's SemanticsProperties keys under the renamed name semantics.SemanticsKeys: autofillKey the content-type key autofill looks for.
package semantics;

public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static final Key autofillKey = new Key("ContentType");
    /** The key of a flag property that holds Unit when set (its name as Compose gives it). */
    public static final Key flagKey = new Key("Flag");

    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "SemanticsPropertyKey: " + name;
        }
    }
}
