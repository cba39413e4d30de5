// Stand-in for Glide's Glide class under its renamed name a_2: b(context) gives the request-manager retriever, whose c(context) gives the context's request manager.
package com.bumptech.glide;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static Retriever b(Context context) {
        return new Retriever();
    }

    public static final class Retriever {
        public ba.s_2 c(Context context) {
            return new ba.s_2(new RequestManager());
        }
    }
}
