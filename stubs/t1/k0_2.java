// Stand-in for Compose runtime's MutableState under its renamed name t1.k0_2: the current value.
package t1;

public class k0_2 {
    private Object value;

    public k0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
