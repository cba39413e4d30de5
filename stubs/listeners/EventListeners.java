// Stand-in for Media3's ListenerSet under the renamed name listeners.EventListeners: the player's listeners; add
// registers one with its player.
package listeners;

import java.util.function.Consumer;

public final class EventListeners {
    private final Consumer<Object> register;

    public EventListeners(Consumer<Object> register) {
        this.register = register;
    }

    public void add(Object listener) {
        register.accept(listener);
    }
}
