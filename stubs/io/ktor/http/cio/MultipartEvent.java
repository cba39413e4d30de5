// Stand-in for ktor-http-cio's MultipartEvent (Ktor's CIO engine is not rebuilt here); MultipartPart.a is the minified
// completion handler of a part's header parsing, which releases the parsed headers when parsing ended with an error.
package io.ktor.http.cio;

import kotlinx.coroutines.Deferred;

public abstract class MultipartEvent {
    public static final class MultipartPart extends MultipartEvent {
        public final Deferred<?> headers;
        public volatile boolean headersReleased;

        public MultipartPart(Deferred<?> headers) {
            this.headers = headers;
        }

        public static Object a(MultipartPart part, Throwable cause) {
            if (cause != null) {
                part.headersReleased = true;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
