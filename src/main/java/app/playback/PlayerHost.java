// A screen that plays media and stops on its own once idle for long: idleExpired is set when the idle time ran out.
package app.playback;

public class PlayerHost {
    public volatile boolean idleExpired;
}
