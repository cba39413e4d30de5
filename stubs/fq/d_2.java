// Stand-in for kotlin.ranges.IntProgression under its renamed name fq.d_2: the library's IntProgression, whose iterator is handed out as fq.e_2.
package fq;

import kotlin.ranges.IntProgression;

public class d_2 extends IntProgression {
    public d_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public e_2 iterator() {
        return new e_2(super.iterator());
    }
}
