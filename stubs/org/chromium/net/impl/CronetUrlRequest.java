// Stand-in for Cronet's CronetUrlRequest (Cronet is not served here): f is the request context it runs in.
package org.chromium.net.impl;

public class CronetUrlRequest {
    public final CronetUrlRequestContext f;

    public CronetUrlRequest(CronetUrlRequestContext context) {
        this.f = context;
    }
}
