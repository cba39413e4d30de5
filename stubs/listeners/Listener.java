// Stand-in for a subscription's callback under the renamed name listeners.Listener (app/sidesheet/SheetTask 6).
package listeners;

public interface Listener {
    void invoke();
}
