// Stand-in for CameraX's observable state holder under its renamed name f0.t0_2 (LiveDataObservable-style): e sets the new value and tells the observers.
package f0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class t0_2 {
    public volatile Object value;
    public final List<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public void e(Object value) {
        this.value = value;
        for (Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }
}
