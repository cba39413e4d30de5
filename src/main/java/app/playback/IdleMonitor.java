// Measures how long a player host has been idle (idleTimeMs, reset when the idle limit is reached and flagged on
// the host); owner holds the host it watches.
package app.playback;

public class IdleMonitor {
    /** Holds the watched object (a PlayerHost). */
    public static final class Owner {
        public final Object target;

        public Owner(Object target) {
            this.target = target;
        }
    }

    public final Owner owner;
    public long idleTimeMs;

    public IdleMonitor(PlayerHost host) {
        this.owner = new Owner(host);
    }

    /** Adds elapsedMs of idle time. */
    public void addIdle(long elapsedMs) {
        idleTimeMs += elapsedMs;
    }

    /** Activity on the host: the idle time starts again. */
    public void onActivity() {
        idleTimeMs = 0L;
    }
}
