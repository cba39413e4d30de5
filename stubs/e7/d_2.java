// Stand-in for a Media3 component under its renamed name e7.d_2 whose g listener is told of a new value (a).
package e7;

public class d_2 {
    public Listener g;

    public interface Listener {
        void a(Object value);
    }
}
