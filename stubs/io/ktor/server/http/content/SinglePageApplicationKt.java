// Stand-in for lambda bodies of ktor-server-core's singlePageApplication under their minified names: the exclude
// checks that ask the ignore predicate about a resource URL's path (e) or a file's path (d).
package io.ktor.server.http.content;

import java.io.File;
import java.net.URL;
import kotlin.jvm.functions.Function1;

public final class SinglePageApplicationKt {
    private SinglePageApplicationKt() {
    }

    public static Object e(Function1 ignored, URL url) {
        return ignored.invoke(url.getPath());
    }

    public static Object d(Function1 ignored, File file) {
        return ignored.invoke(file.getPath());
    }
}
