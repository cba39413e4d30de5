// Stand-in for the switch map over material-color-utilities' QuantizerWu.Direction under the renamed name
// format.StringFormatter.chooseSplit: cut direction 1, 2, 3 (red, green, blue) to axis 0, 1, 2.
package format;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static int chooseSplit(int direction) {
        if (direction < 1 || direction > 3) {
            throw new IllegalArgumentException("No cut direction " + direction);
        }
        return direction - 1;
    }
}
