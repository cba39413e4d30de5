// A screen's current UI state: one value, replaced as a whole when the state changes.
package app.core;

public final class StateHolder {
    private volatile Object value;

    public StateHolder(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
