// Stand-in for a library value holder under the renamed name app.state.ValueHolder (the merged SwitchTask's case 1
// hands its value to a callback): one value.
package app.state;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
