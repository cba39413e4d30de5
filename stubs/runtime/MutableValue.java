// Stand-in for Compose's MutableState under the renamed name runtime.MutableValue: a state whose value is set.
package runtime;

public interface MutableValue {
    void setValue(Object value);
}
