// Stand-in for a lambda body of ktor-http's FileContentType.kt under its minified name FileContentTypeKt.c: turns an
// (extension, content type) pair around, as the content-type-to-extensions table is built.
package io.ktor.http;

import app.base.ChapterListResult;

public final class FileContentTypeKt {
    private FileContentTypeKt() {
    }

    public static ChapterListResult c(ChapterListResult pair) {
        return new ChapterListResult(pair.second, pair.first);
    }
}
