// Stand-in for the lambda body of ktor-http-cio's AsciiCharTree.Companion.build(List<CharSequence>) under its minified
// name Companion.b: the char-at of a string entry ({ s, i -> s[i] }).
package io.ktor.http.cio.internals;

public final class AsciiCharTree {
    private AsciiCharTree() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Character b(Integer index, CharSequence text) {
            return text.charAt(index);
        }
    }
}
