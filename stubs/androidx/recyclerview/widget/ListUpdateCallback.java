// Stand-in for androidx.recyclerview's ListUpdateCallback (no AAR is served here): receives the
// inserts, removals, moves and changes that a DiffUtil result reports.
package androidx.recyclerview.widget;

public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
