// Stand-in for a lambda body of ktor-server-core's staticContentResolution.kt under its minified name b: the
// content-type lookup of a classpath resource, handed to the given resolver.
package io.ktor.server.http.content;

import java.net.URL;
import kotlin.jvm.functions.Function1;

public final class StaticContentResolutionKt {
    private StaticContentResolutionKt() {
    }

    public static Object b(Function1 mimeResolve, URL url) {
        return mimeResolve.invoke(url);
    }
}
