// Stand-in for a Media3 session task under the renamed name playback.DispatchRunnable (app/sidesheet/SheetTask 4):
// the session it holds.
package playback;

public class DispatchRunnable {
    public Object value;
}
