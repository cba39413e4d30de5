// Stand-in for a Media3 session under the renamed name playback.SessionHolder (app/sidesheet/SheetTask 4): its player.
package playback;

public class SessionHolder {
    public static class Player {
        public coroutines.AwaitDeferredCoroutine coroutine;
    }

    public Player player;
}
