// Stand-in for Compose foundation's text layout state under its renamed name m1.r_2: b the last layout result, c the
// callbacks that may replace it on each layout.
package m1;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public o3.h_2 b;
    public final List<Object> c = new ArrayList<>();
}
