// Stand-in for Guava's IntMath.checkedAdd under the renamed name math.SafeMath.
package math;

public final class SafeMath {
    private SafeMath() {
    }

    public static int addExact(int a, int b) {
        return Math.addExact(a, b);
    }
}
