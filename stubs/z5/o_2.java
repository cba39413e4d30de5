// Stand-in for androidx.lifecycle's Observer under its renamed name z5.o_2: a is onChanged.
package z5;

public interface o_2 {
    void a(Object value);
}
