// Stand-in for a library progress counter under the renamed name app.progress.ProgressTracker: steps done (current)
// of total, and an optional listener the caller holds.
package app.progress;

public class ProgressTracker {
    public final int kind;
    public int current;
    public int total;
    public Object listener;

    public ProgressTracker(int kind) {
        this.kind = kind;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
