// Stand-in for Media3's NetworkTypeObserver.Api31 under its renamed name l6.o_2: a resolves a mobile connection (5G non-standalone needs the telephony display info, which the stand-in does not read) and reports it.
package l6;

import android.content.Context;

public final class o_2 {
    private o_2() {
    }

    public static void a(Context context, q_2 observer) {
        observer.g(5);
    }
}
