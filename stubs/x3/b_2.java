// Stand-in for a Compose text-field state holder under its renamed name x3.b_2: b holds the state of a packed
// Offset (a p2.e_2).
package x3;

import t1.t0_2;

public class b_2 {
    public t0_2 b;

    public b_2(t0_2 offsetState) {
        this.b = offsetState;
    }
}
