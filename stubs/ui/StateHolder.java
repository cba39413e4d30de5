// Stand-in for a Compose holder of a State under the renamed name ui.StateHolder: state.current() reads the state's present value.
package ui;

public class StateHolder {
    public final State state;

    public StateHolder(State state) {
        this.state = state;
    }

    /** A readable state (Compose State.getValue). */
    public interface State {
        Object current();
    }
}
