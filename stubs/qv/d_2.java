// Stand-in for ANTLR's IntervalSet under its renamed name qv.d_2: a its sorted, disjoint intervals; a(x) adds one value, b(x, y) a range, c(set) another set, e whether it is empty.
package qv;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<c_2> a = new ArrayList<>();

    public d_2() {
    }

    public d_2(d_2 other) {
        a.addAll(other.a);
    }

    public void a(int value) {
        b(value, value);
    }

    public void b(int from, int to) {
        if (to < from) {
            return;
        }
        int lo = from;
        int hi = to;
        List<c_2> merged = new ArrayList<>();
        int index = 0;
        while (index < a.size() && a.get(index).b < lo - 1) {
            merged.add(a.get(index++));
        }
        while (index < a.size() && a.get(index).a <= hi + 1) {
            lo = Math.min(lo, a.get(index).a);
            hi = Math.max(hi, a.get(index).b);
            index++;
        }
        merged.add(new c_2(lo, hi));
        while (index < a.size()) {
            merged.add(a.get(index++));
        }
        a.clear();
        a.addAll(merged);
    }

    public void c(d_2 other) {
        if (other == null) {
            return;
        }
        for (c_2 interval : new ArrayList<>(other.a)) {
            b(interval.a, interval.b);
        }
    }

    public boolean e() {
        return a.isEmpty();
    }
}
