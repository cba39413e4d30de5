// Stand-in for Cronet's native URL request context (org.chromium.net.impl.CronetUrlRequestContext; Cronet and its native library are not served here): creating one fails, as it does where Cronet's native library cannot be loaded.
package org.chromium.net.impl;

public class CronetUrlRequestContext {
    public CronetUrlRequestContext(sy.k_2 builder, long creationUptimeMillis) {
        throw new UnsupportedOperationException("Cronet's native library is not available");
    }

    /** The number of requests of this context that are running (d, as the merged cases read it). */
    public final java.util.concurrent.atomic.AtomicInteger d = new java.util.concurrent.atomic.AtomicInteger();

    /** A builder of a request on this engine; callback hears its progress on executor. */
    public org.chromium.net.UrlRequest.Builder newUrlRequestBuilder(String url, org.chromium.net.UrlRequest.Callback callback,
            java.util.concurrent.Executor executor) {
        // No instance exists: the constructor fails as Cronet does without its native library.
        throw new UnsupportedOperationException("Cronet's native library is not available");
    }
}
