// Stand-in for the state of a Compose side-sheet drawing (Compose is not served here): the part of the path to draw,
// from start to end in dp, and whether it is measured from the path's end.
package app.sheet;

public final class SheetState {
    public boolean reversed;
    public float start;
    public float end;

    /** The tap tracking a touch listener keeps (TouchDispatcher 0): when the last tap ended, whether the next tap
     * completes a double tap, and whether the last one did. */
    public long lastTapTime;
    public boolean tapArmed;
    public boolean doubleTapped;

    public void onTapCompleted() {
        doubleTapped = tapArmed;
    }

    public SheetState(boolean reversed, float start, float end) {
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }
}
