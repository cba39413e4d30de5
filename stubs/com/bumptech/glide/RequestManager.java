// Stand-in for Glide's com.bumptech.glide.RequestManager (an AAR, not served here): starts requests.
package com.bumptech.glide;

public class RequestManager {
    RequestManager() {
    }

    /** A request for the image at model (a URL or path); the stand-in never fetches it. */
    public RequestBuilder load(String model) {
        return new RequestBuilder();
    }
}
