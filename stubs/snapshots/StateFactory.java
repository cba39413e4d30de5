// Stand-in for Compose runtime's mutableStateOf under the renamed name snapshots.StateFactory: a plain mutable
// holder of the value.
package snapshots;

public final class StateFactory {
    private StateFactory() {
    }

    /** A mutable value holder, like MutableState. */
    public static final class State {
        public Object value;

        State(Object value) {
            this.value = value;
        }
    }

    public static State create(Object value) {
        return new State(value);
    }
}
