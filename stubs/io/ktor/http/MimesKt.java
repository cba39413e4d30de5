// Stand-in for a lambda body of ktor-http's Mimes.kt under its minified name MimesKt.a: pairs a file extension with
// its content type, as the extension table is built (extension to type).
package io.ktor.http;

import kotlin.Pair;

public final class MimesKt {
    private MimesKt() {
    }

    public static Pair<String, ContentType> a(ContentType type, String extension) {
        return new Pair<>(extension, type);
    }
}
