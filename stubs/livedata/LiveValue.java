// Stand-in for androidx.lifecycle's MutableLiveData as the app calls it (post = postValue): the value is
// set on the main thread and each observer hears it there.
package livedata;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LiveValue<T> {
    private final CopyOnWriteArrayList<Consumer<T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;

    public T getValue() {
        return value;
    }

    /** Sets the value now and tells the observers (call on the main thread). */
    public void set(T newValue) {
        value = newValue;
        for (Consumer<T> observer : observers) observer.accept(newValue);
    }

    /** Sets the value on the main thread, from any thread. */
    public void post(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> set(newValue));
    }

    public void observe(Consumer<T> observer) {
        observers.add(observer);
    }
}
