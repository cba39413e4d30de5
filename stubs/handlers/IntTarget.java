// Stand-in for an int callback under the renamed name handlers.IntTarget (app/sidesheet/SheetTask 3).
package handlers;

public interface IntTarget {
    void handle(int value);
}
