// Stand-in for the lambda bodies of ktor-http-cio's ConnectionOptions under their minified names: a is the char-at of a
// known option's name when its tree is built ({ t, i -> t.first[i] }); Companion.a and Companion.b are the stop tests of
// the option search (a separator ends a token).
package io.ktor.http.cio;

import kotlin.Pair;

public final class ConnectionOptions {
    private ConnectionOptions() {
    }

    public static Character a(Pair option, Integer index) {
        return ((CharSequence) option.getFirst()).charAt(index);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Stops at a comma or blank. */
        public Boolean a(Character ch, Integer index) {
            return ch == ',' || ch == ' ';
        }

        /** Stops at a comma, blank or semicolon. */
        public Boolean b(Character ch, Integer index) {
            return ch == ',' || ch == ' ' || ch == ';';
        }
    }
}
