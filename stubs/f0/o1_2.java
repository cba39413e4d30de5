// Stand-in for CameraX's Observable.Observer under its renamed name f0.o1_2: a gets a new value.
package f0;

public interface o1_2 {
    void a(q1_2 value);
}
