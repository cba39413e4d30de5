// Stand-in for Compose UI's ScrollObservationScope under its renamed name f3.o1_2: a the semantics node id, c and d
// the last horizontal and vertical values seen, e and f the axis ranges.
package f3;

public class o1_2 {
    public int a;
    public Float c;
    public Float d;
    public l3.h_2 e;
    public l3.h_2 f;
}
