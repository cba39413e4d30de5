// Stand-in for an unidentified library value type under the renamed name values.HeldValue: the value it carries.
package values;

public class HeldValue {
    public final Object value;

    public HeldValue(Object value) {
        this.value = value;
    }
}
