// Stand-in for a Compose inline value class in its boxed form, under the renamed name values.ValueBox: the box holds one value, which equals() of the value class compares.
package values;

public class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
