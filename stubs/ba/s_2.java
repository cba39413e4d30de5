// Stand-in for Glide's RequestManager under its renamed name ba.s_2: wraps the RequestManager stand-in.
package ba;

import com.bumptech.glide.RequestManager;

public class s_2 {
    public final RequestManager manager;

    public s_2(RequestManager manager) {
        this.manager = manager;
    }

    /** as(type) under its minified name: a request with no model yet. */
    public com.bumptech.glide.RequestBuilder c(Class<?> type) {
        return new com.bumptech.glide.RequestBuilder(null);
    }
}
