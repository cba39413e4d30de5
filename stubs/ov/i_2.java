// Stand-in for ANTLR's ATNState under its renamed name ov.i_2: b its number, c its rule index, e the transitions leaving it (c(i) the i-th).
package ov;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public int b;
    public int c;
    public final List<Transition> e = new ArrayList<>();

    public Transition c(int index) {
        return e.get(index);
    }
}
