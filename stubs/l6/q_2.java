// Stand-in for Media3's NetworkTypeObserver under its renamed name l6.q_2: g records the network type and tells the listeners.
package l6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

public class q_2 {
    public volatile int networkType;
    public final List<IntConsumer> listeners = new CopyOnWriteArrayList<>();

    public void g(int networkType) {
        this.networkType = networkType;
        for (IntConsumer listener : listeners) {
            listener.accept(networkType);
        }
    }
}
