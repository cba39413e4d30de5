// Stand-in for kotlin-reflect's named declaration and its Name (asString, isSpecial) under the renamed name decl.NamedDecl.
package decl;

import descriptors.Decl;

public interface NamedDecl extends Decl {
    Name getName();

    final class Name {
        public final String value;
        public final boolean special;

        public Name(String value) {
            this.value = value;
            this.special = value.startsWith("<");
        }

        public String asString() {
            return value;
        }
    }
}
