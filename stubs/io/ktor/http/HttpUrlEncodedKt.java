// Stand-in for a lambda body of ktor-http's HttpUrlEncoded.kt under its minified name HttpUrlEncodedKt.a: one
// "key=value" part of a form-urlencoded body (key alone when the value is null), both encoded with + for spaces.
package io.ktor.http;

import app.base.ChapterListResult;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class HttpUrlEncodedKt {
    private HttpUrlEncodedKt() {
    }

    public static CharSequence a(ChapterListResult pair) {
        String key = URLEncoder.encode((String) pair.first, StandardCharsets.UTF_8);
        if (pair.second == null) {
            return key;
        }
        return key + "=" + URLEncoder.encode((String) pair.second, StandardCharsets.UTF_8);
    }
}
