// Stand-in for Compose foundation's text-layout event under its renamed name m1.o_2: b the layout result the
// callbacks see and may replace.
package m1;

public class o_2 {
    public o3.h_2 b;

    public o_2(o3.h_2 result) {
        this.b = result;
    }
}
