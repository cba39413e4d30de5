// Stand-in under the renamed name app.util.ViewFinder for two library helpers the comment rows call:
// ViewBindings.findChildViewById (findChildView) and Glide's with(context).load(url) (loadImage).
package app.util;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestBuilder;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(int id, View root) {
        return root.findViewById(id);
    }

    /** A Glide request for the image at url. */
    public static RequestBuilder loadImage(Context context, String url) {
        return new RequestBuilder(url);
    }
}
