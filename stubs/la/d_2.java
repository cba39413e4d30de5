// Stand-in for Media3's default codec and image-decoder configuration under the renamed name la.d_2: the context it works in and whether it forces the synchronous codec mode.
package la;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final boolean forceSync;

    public d_2(Context context, boolean forceSync) {
        this.context = context;
        this.forceSync = forceSync;
    }
}
