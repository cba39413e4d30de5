package providers;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import app.network.NetworkMonitor;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers that need their owner, picked by kind. Kind 12 is NetworkMonitor's network
 * callback: it calls the monitor's onNetworkChanged when the default network comes or goes, and is
 * null before Android 7, where the default-network callback does not exist.
 */
public final class OwnerInitializer implements Function0 {
    public final Object owner;
    public final int kind;

    public OwnerInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null;
                NetworkMonitor monitor = (NetworkMonitor) owner;
                return new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        notifyChanged(monitor);
                    }

                    @Override
                    public void onLost(Network network) {
                        notifyChanged(monitor);
                    }
                };
            }
            default:
                throw new IllegalStateException("No initializer for kind " + kind);
        }
    }

    private static void notifyChanged(NetworkMonitor monitor) {
        Function0 listener = monitor.onNetworkChanged;
        if (listener != null) listener.invoke();
    }
}
