// Stand-in for the state of a Compose side-sheet drawing (Compose is not served here): the part of the path to draw,
// from start to end in dp, and whether it is measured from the path's end.
package app.sheet;

public final class SheetState {
    public boolean reversed;
    public float start;
    public float end;

    public SheetState(boolean reversed, float start, float end) {
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }
}
