// Stand-in for Compose runtime's atomic int flag under the renamed name state.StateFlag.
package state;

public class StateFlag extends java.util.concurrent.atomic.AtomicInteger {
    public StateFlag(int value) {
        super(value);
    }
}
