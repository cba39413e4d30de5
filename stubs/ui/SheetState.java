// Stand-in for an unidentified library interface under the renamed name ui.SheetState (R8 merged its no-op
// implementation into app.mcp2.Preconditions): compares five int values.
package ui;

public interface SheetState {
    boolean isEqual(int first, int second, int third, int fourth, int fifth);
}
