// Stand-in for Media3's ExoPlayerImpl.ComponentListener under its renamed name s6.u_2 (video, audio, text and metadata output in one): a the player it reports to, whose m is the player's listener set and s its analytics collector.
package s6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class u_2 {
    public final Player a;

    public u_2(Player player) {
        this.a = player;
    }

    /** The player's parts that its component listener reaches. */
    public static class Player {
        public final Listeners m = new Listeners();
        public t6.c_2 s = new t6.c_2();
    }

    /** An event handed to each listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Media3's ListenerSet: e sends an event (with its flag) to every listener. */
    public static class Listeners {
        public final List<Object> listeners = new CopyOnWriteArrayList<>();

        public void e(int eventFlag, Event event) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
