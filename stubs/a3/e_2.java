// Stand-in for Compose's VelocityTracker1D under its renamed name a3.e_2: a adds a data point (time in ms, value);
// velocity() is the slope over the last points kept (twenty at most), in units per second.
package a3;

public final class e_2 {
    private final long[] times = new long[20];
    private final float[] values = new float[20];
    private int count;
    private int next;

    public void a(long timeMillis, float value) {
        times[next] = timeMillis;
        values[next] = value;
        next = (next + 1) % times.length;
        if (count < times.length) count++;
    }

    public float velocity() {
        if (count < 2) return 0f;
        int newest = (next + times.length - 1) % times.length;
        int oldest = (next + times.length - count) % times.length;
        long span = times[newest] - times[oldest];
        return span == 0 ? 0f : (values[newest] - values[oldest]) * 1000f / span;
    }
}
