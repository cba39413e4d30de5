// Stand-in for a LiveEventBus-style event bus under the renamed name eventbus.EventBus: get the channel of a key; post hands the
// value to the channel's observers on the main thread. An observer given with a LifecycleOwner goes at the owner's destroy.
package eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class EventBus {
    private static final Map<String, EventBus> CHANNELS = new ConcurrentHashMap<>();

    private final CopyOnWriteArrayList<Function1<Object, ?>> observers = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static EventBus get(String key) {
        return CHANNELS.computeIfAbsent(key, k -> new EventBus());
    }

    public void observe(Function1<Object, ?> observer) {
        observers.add(observer);
    }

    /** observe while owner lives: the observer is removed at owner's destroy. */
    public void observe(LifecycleOwner owner, Function1<Object, ?> observer) {
        observe(observer);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(observer);
        });
    }

    /** Sends value on the channel, as post (the name the minified callers use). */
    public void e(Object value) {
        post(value);
    }

    public void post(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Function1<Object, ?> observer : observers) {
                observer.invoke(value);
            }
        });
    }
}
