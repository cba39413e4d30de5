// Stand-in for Compose runtime's int state array under the renamed name state.StateArray.
package state;

public class StateArray {
    public final int[] values;

    public StateArray(int size) {
        values = new int[size];
    }
}
