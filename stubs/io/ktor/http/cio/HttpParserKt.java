// Stand-in for the lambda bodies of ktor-http-cio's HttpParser.kt under their minified names: the stop tests of the
// method and version searches in a request or status line (a stops at a blank, b at a blank or line end).
package io.ktor.http.cio;

public final class HttpParserKt {
    private HttpParserKt() {
    }

    public static Boolean a(Character ch, Integer index) {
        return ch == ' ';
    }

    public static Boolean b(Character ch, Integer index) {
        return ch == ' ' || ch == '\r' || ch == '\n';
    }
}
