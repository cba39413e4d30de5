// Stand-in for an R8 switch-map outline under the renamed name tasks.StringFormatter: caseIndex maps a 1-based constant to its 0-based case.
package tasks;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static int caseIndex(int constant) {
        if (constant < 1) {
            throw new IllegalArgumentException("constant " + constant);
        }
        return constant - 1;
    }
}
