// Stand-in for DynamicAnimation's frame-callback scheduler under the renamed name metadata.FrameScheduler: choreographer the Choreographer frames are asked from.
package metadata;

import android.view.Choreographer;

public class FrameScheduler {
    public final Object choreographer = Choreographer.getInstance();
}
