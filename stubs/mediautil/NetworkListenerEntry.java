// Stand-in for Media3's NetworkTypeObserver listener entry under the renamed name mediautil.NetworkListenerEntry: listenerRef the
// (weakly held) bandwidth meter handle, monitor the network observer it asks.
package mediautil;

import java.lang.ref.WeakReference;

public class NetworkListenerEntry {
    public final WeakReference<Object> listenerRef;
    public final NetworkTypeMonitor monitor;

    public NetworkListenerEntry(Object listener, NetworkTypeMonitor monitor) {
        this.listenerRef = new WeakReference<>(listener);
        this.monitor = monitor;
    }
}
