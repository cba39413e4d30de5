// Stand-in for Media3's NetworkTypeObserver (its renamed name is not written in the code): currentNetworkType reads the active
// network from the ConnectivityManager as a Media3 C.NETWORK_TYPE_* value.
package mediautil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeMonitor {
    private final Context context;

    public NetworkTypeMonitor(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public int currentNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            default:
                return 8;
        }
    }
}
