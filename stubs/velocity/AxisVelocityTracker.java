// Stand-in for Compose's VelocityTracker1D under the renamed name velocity.AxisVelocityTracker:
// the velocity along one axis, per second, by a least-squares line through the positions of the
// last 100 ms (a gap of 40 ms or more means the pointer stopped).
package velocity;

public final class AxisVelocityTracker {
    private static final int HISTORY_SIZE = 20;
    private static final long HORIZON_MILLIS = 100;
    private static final long ASSUME_STOPPED_MILLIS = 40;

    private final long[] times = new long[HISTORY_SIZE];
    private final float[] positions = new float[HISTORY_SIZE];
    private int count;
    private int next;

    public void addDataPoint(long timeMillis, float position) {
        times[next] = timeMillis;
        positions[next] = position;
        next = (next + 1) % HISTORY_SIZE;
        count = Math.min(count + 1, HISTORY_SIZE);
    }

    public void resetTracking() {
        count = 0;
        next = 0;
    }

    /** Position units per second; 0 with fewer than two recent points. */
    public float calculateVelocity() {
        if (count < 2) return 0f;
        int newest = (next - 1 + HISTORY_SIZE) % HISTORY_SIZE;
        long newestTime = times[newest];
        double sumT = 0;
        double sumX = 0;
        double sumTT = 0;
        double sumTX = 0;
        int used = 0;
        long previousTime = newestTime;
        for (int k = 0; k < count; k++) {
            int index = (newest - k + HISTORY_SIZE) % HISTORY_SIZE;
            long time = times[index];
            if (newestTime - time > HORIZON_MILLIS || previousTime - time > ASSUME_STOPPED_MILLIS) break;
            double t = time - newestTime;
            sumT += t;
            sumX += positions[index];
            sumTT += t * t;
            sumTX += t * positions[index];
            used++;
            previousTime = time;
        }
        double denominator = used * sumTT - sumT * sumT;
        if (used < 2 || denominator == 0) return 0f;
        double slopePerMilli = (used * sumTX - sumT * sumX) / denominator;
        return (float) (slopePerMilli * 1000);
    }

    /** The velocity clamped to [-maximumVelocity, maximumVelocity]. */
    public float calculateVelocity(float maximumVelocity) {
        if (!(maximumVelocity > 0f)) throw new IllegalArgumentException("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        float velocity = calculateVelocity();
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
