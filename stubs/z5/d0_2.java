// Stand-in for androidx.lifecycle's LiveData under its renamed name z5.d0_2: a value holder; k sets the value and counts the version.
package z5;

public class d0_2 {
    private Object value;
    public int version;

    public void k(Object value) {
        this.value = value;
        version++;
    }

    public Object getValue() {
        return value;
    }
}
