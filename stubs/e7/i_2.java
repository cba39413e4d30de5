// Stand-in for Media3's MediaCodecVideoRenderer.Builder under its renamed name e7.i_2: b built, c codec selector, d allowed joining time (ms), e event handler, f event listener, g frames dropped before a report.
package e7;

import android.content.Context;
import android.os.Handler;

public class i_2 {
    public final Context a;
    public boolean b;
    public la.d_2 c;
    public long d;
    public Handler e;
    public s6.u_2 f;
    public int g;

    public i_2(Context context) {
        this.a = context;
    }
}
