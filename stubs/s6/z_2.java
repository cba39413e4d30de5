// Stand-in for a Media3 analytics event under its renamed name s6.z_2 (kind with event time and value): hands the value to each listener.
package s6;

import java.util.function.Consumer;

public class z_2 implements u_2.Event {
    public final int kind;
    public final Object eventTime;
    public final Object value;

    public z_2(int kind, Object eventTime, Object value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Object listener) {
        ((Consumer<Object>) listener).accept(value);
    }
}
