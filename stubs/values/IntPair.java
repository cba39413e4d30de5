// Stand-in for a pair of ints under the renamed name values.IntPair (app/sidesheet/SheetTask 4).
package values;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
