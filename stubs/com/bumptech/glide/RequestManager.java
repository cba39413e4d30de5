// Stand-in for Glide's com.bumptech.glide.RequestManager (an AAR, not served here): starts requests.
package com.bumptech.glide;

public class RequestManager {
    RequestManager() {
    }

    /** A request for the image at model (a URL, a data: URI or a path). */
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }
}
