// Stand-in for Media3's DefaultAnalyticsCollector under its renamed name t6.c_2: d the period queue (e the playing period), D makes an event time for a period, G sends an event to the analytics listeners.
package t6;

import android.os.SystemClock;

public class c_2 {
    public final Periods d = new Periods();
    public final s6.u_2.Listeners listeners = new s6.u_2.Listeners();

    public a_2 D(z6.z_2 mediaPeriodId) {
        return new a_2(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public void G(a_2 eventTime, int eventFlag, s6.u_2.Event event) {
        listeners.e(eventFlag, event);
    }

    public static class Periods {
        public Object e;
    }
}
