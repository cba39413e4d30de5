// Stand-in for Compose runtime's State/MutableState under its renamed name t1.t0_2: the current value, and setting it.
package t1;

public interface t0_2 {
    Object getValue();

    void setValue(Object value);
}
