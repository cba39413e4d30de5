// Stand-in for androidx.core's AppOpsManagerCompat.Api29Impl under the renamed name r4.d_2: a is getOpPackageName.
package r4;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static String a(Context context) {
        return context.getOpPackageName();
    }
}
