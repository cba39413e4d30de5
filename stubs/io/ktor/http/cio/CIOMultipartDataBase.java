// Stand-in for ktor-http-cio's CIOMultipartDataBase (Ktor's CIO engine is not rebuilt here): a, b and c are the
// minified dispose lambdas of the form-item, file-item and binary parts, each releasing the part's headers.
package io.ktor.http.cio;

import kotlin.Unit;

public final class CIOMultipartDataBase {
    private CIOMultipartDataBase() {
    }

    private static Object release(MultipartEvent.MultipartPart part) {
        part.headers.invokeOnCompletion(cause -> {
            part.headersReleased = true;
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public static Object a(MultipartEvent.MultipartPart part) {
        return release(part);
    }

    public static Object b(MultipartEvent.MultipartPart part) {
        return release(part);
    }

    public static Object c(MultipartEvent.MultipartPart part) {
        return release(part);
    }
}
