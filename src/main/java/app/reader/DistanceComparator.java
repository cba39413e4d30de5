/*
 * Compares Number values by the absolute distance of their int value from target and passes both
 * distances to zc.c_2.g. With target 10, the values 7 and 12 become distances 3 and 2.
 */
package app.reader;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    public final int target;

    public DistanceComparator(int target) {
        this.target = target;
    }

    @Override
    public final int compare(Object num, Object num2) {
        return zc.c_2.g(Math.abs(((Number) num).intValue() - this.target),
                Math.abs(((Number) num2).intValue() - this.target));
    }
}
