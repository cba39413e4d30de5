/*
 * Holds a total, a peak and a dirty flag. The merge method combines two of these into a new one
 * that keeps the larger peak and is dirty if either input was.
 */
package app.nostr.sync;

public final class TimeSpan {
    public final long total;
    public final long peak;
    public final boolean dirty;
    public TimeSpan(long tot, long pk, boolean d) {
        total = tot;
        peak = pk;
        dirty = d;
    }

    public final TimeSpan merge(TimeSpan o) {
        return new TimeSpan(p2.b_2.e(total, o.total), Math.max(peak, o.peak), dirty ||
            o.dirty);
    }
}
