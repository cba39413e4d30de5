// Stand-in for Media3's SlidingPercentile under the renamed name bandwidth.SampleWindow: entries the samples, sortOrder how they are
// sorted (-1 none), nextIndex the next sample's index, totalWeight the summed weight. Each entry is {index, weight, value};
// addSample adds one (oldest weight dropped past 2000, DefaultBandwidthMeter's maximum) and getBitrate is the weighted median.
package bandwidth;

import java.util.ArrayList;

public class SampleWindow {
    public final ArrayList<float[]> entries = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;

    private static final int MAX_WEIGHT = 2000;

    /** Adds a sample of value with the given weight, dropping the oldest weight beyond MAX_WEIGHT. */
    public void addSample(float value, int weight) {
        sortByIndex();
        entries.add(new float[]{nextIndex++, weight, value});
        totalWeight += weight;
        while (totalWeight > MAX_WEIGHT) {
            float[] oldest = entries.get(0);
            int excess = totalWeight - MAX_WEIGHT;
            if (oldest[1] <= excess) {
                totalWeight -= (int) oldest[1];
                entries.remove(0);
            } else {
                oldest[1] -= excess;
                totalWeight -= excess;
            }
        }
    }

    /** The weighted median of the samples, or NaN without samples. */
    public float getBitrate() {
        if (entries.isEmpty()) return Float.NaN;
        if (sortOrder != 1) {
            entries.sort((a, b) -> Float.compare(a[2], b[2]));
            sortOrder = 1;
        }
        float desiredWeight = 0.5f * totalWeight;
        int accumulated = 0;
        for (float[] entry : entries) {
            accumulated += (int) entry[1];
            if (accumulated >= desiredWeight) return entry[2];
        }
        return entries.get(entries.size() - 1)[2];
    }

    private void sortByIndex() {
        if (sortOrder != 0) {
            entries.sort((a, b) -> Float.compare(a[0], b[0]));
            sortOrder = 0;
        }
    }
}
