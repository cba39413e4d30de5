// Stand-in for a Media3 player event under its renamed name s6.s_2: hands the value to each listener.
package s6;

import java.util.function.Consumer;

public class s_2 implements u_2.Event {
    public final Object value;

    public s_2(Object value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Object listener) {
        ((Consumer<Object>) listener).accept(value);
    }
}
