// Stand-in for a sheet's state callback under the renamed name listeners.SheetState (app/sidesheet/SheetTask 5).
package listeners;

public interface SheetState {
    void update(int state);
}
