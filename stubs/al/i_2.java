// Stand-in for a renamed broadcast receiver al.i_2 (kind with its owner b). Kind 4: on each connectivity change the owning NetworkTypeObserver (l6.q_2) is told the network type: 1 offline, 2 Wi-Fi, 7 Ethernet, 0 for other or unknown connections.
package al;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class i_2 extends BroadcastReceiver {
    public final Object b;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.b = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 4) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = 0;
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                networkType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 2;
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                networkType = 7;
            }
        }
        ((l6.q_2) b).g(networkType);
    }
}
