// Stand-in for a lambda body of ktor-http's Cookie.kt under its minified name CookieKt.c: the filter of
// parseClientCookiesHeader that drops escaped ("$"-prefixed) cookie names.
package io.ktor.http;

import app.base.ChapterListResult;

public final class CookieKt {
    private CookieKt() {
    }

    public static Object c(ChapterListResult pair) {
        return !((String) pair.first).startsWith("$");
    }
}
