// Stand-in for the lambda body of ktor-http-cio's Chars.kt under its minified name a: the char-at of an HTTP method's
// name when the tree of known methods is built ({ m, i -> m.value[i] }).
package io.ktor.http.cio.internals;

import io.ktor.http.HttpMethod;

public final class CharsKt {
    private CharsKt() {
    }

    public static Character a(HttpMethod method, Integer index) {
        return method.getValue().charAt(index);
    }
}
