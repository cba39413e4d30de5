// Stand-in for an int callback under the renamed name callbacks.IntReceiver (app/sidesheet/SheetTask's default kind).
package callbacks;

public interface IntReceiver {
    void receive(int value);
}
