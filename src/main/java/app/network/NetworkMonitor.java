/*
 * Registers and unregisters one lazily built default-network callback with the system
 * ConnectivityManager. Both methods read the same Lazy, so unregister passes the exact instance
 * that register gave the system. If the lazy yields null, both methods do nothing.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import initializers.IndexedInitializer;

import kotlin.Lazy;

import providers.OwnerInitializer;

public final class NetworkMonitor {
    public kotlin.jvm.functions.Function0 onNetworkChanged;
    public final Lazy networkCallback;

    public NetworkMonitor(Context context) {
        kotlin.LazyKt.lazy(new IndexedInitializer(27));
        networkCallback = kotlin.LazyKt.lazy(new OwnerInitializer(this, 12));
    }

    public final void register() {
        // The first getValue builds the callback, and later calls return that same object, which
        // unregisterNetworkCallback needs in order to match the earlier registration.
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) networkCallback.getValue();
        if (callback != null) {
            ((ConnectivityManager) d5.l_2.d().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerDefaultNetworkCallback(callback);
        }
    }

    public final void unregister() {
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) networkCallback.getValue();
        if (callback != null) {
            ((ConnectivityManager) d5.l_2.d().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(callback);
        }
    }
}
