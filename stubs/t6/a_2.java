// Stand-in for Media3's AnalyticsListener.EventTime under its renamed name t6.a_2: when and for which media period.
package t6;

public class a_2 {
    public final long realtimeMs;
    public final Object mediaPeriodId;

    public a_2(long realtimeMs, Object mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
