// Stand-in for Media3's SlidingPercentile under the renamed name bandwidth.SampleWindow: entries the samples, sortOrder how they are
// sorted (-1 none), nextIndex the next sample's index, totalWeight the summed weight.
package bandwidth;

import java.util.ArrayList;

public class SampleWindow {
    public final ArrayList<float[]> entries = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
