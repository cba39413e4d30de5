package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import initializers.IndexedInitializer;

import jp.n_2;

import providers.OwnerInitializer;

/**
 * Both register and unregister read the callback from networkCallback, so they pass the same
 * object to ConnectivityManager; a null value makes both calls do nothing.
 */
public final class NetworkMonitor {
    public yp.a_2 onNetworkChanged;
    public final n_2 networkCallback;

    public NetworkMonitor(Context context) {
        new n_2(new IndexedInitializer(27));
        networkCallback = new n_2(new OwnerInitializer(this, 12));
    }

    public final void register() {
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) networkCallback.getValue();
        if (callback != null) {
            ((ConnectivityManager) d5.l_2.d().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerDefaultNetworkCallback(callback);
        }
    }

    public final void unregister() {
        // Call this only after register: unregisterNetworkCallback throws IllegalArgumentException
        // for a callback that was never registered.
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) networkCallback.getValue();
        if (callback != null) {
            ((ConnectivityManager) d5.l_2.d().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(callback);
        }
    }
}
