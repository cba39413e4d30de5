// Stand-in for a lambda body of ktor-http's URLUtils.kt under its minified name URLUtilsKt.a: one already encoded
// query parameter of a full path, "key" or "key=value".
package io.ktor.http;

import app.base.ChapterListResult;

public final class URLUtilsKt {
    private URLUtilsKt() {
    }

    public static CharSequence a(ChapterListResult pair) {
        return pair.second == null ? (String) pair.first : pair.first + "=" + pair.second;
    }
}
