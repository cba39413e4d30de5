// Stand-in for androidx.lifecycle's MutableLiveData under its renamed name z5.f0_2.
package z5;

public class f0_2 extends d0_2 {
    /** Sets the value (setValue). */
    public void l(Object value) {
        k(value);
    }

    /** Sets the value (the posted setValue of postValue). */
    public void n(Object value) {
        k(value);
    }
}
