// Stand-in for Media3's audio-capabilities source under the merged renamed name app.core.g1_2 (kind 23): the context whose audio routes it reads.
package app.core;

import android.content.Context;

public class g1_2 {
    public final Context context;
    public final int kind;

    public g1_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
