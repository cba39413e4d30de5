// Stand-in for DynamicAnimation's AnimationHandler under the renamed name springs.AnimationScheduler: one per thread (getInstance);
// animations the running springs (null slots are compacted when listDirty), delayedStarts their start times, durationScale the
// system animator scale, scaleListener its observer, frameScheduler and frameTask the per-frame step (frameProvider.owner is this).
package springs;

import app.sidesheet.TaskRunnable;

import collections.TimestampMap;

import metadata.FrameScheduler;

import java.util.ArrayList;

public class AnimationScheduler {
    private static final ThreadLocal<AnimationScheduler> INSTANCE = new ThreadLocal<>();

    public final ArrayList<Object> animations = new ArrayList<>();
    public final TimestampMap delayedStarts = new TimestampMap();
    public float durationScale = 1.0f;
    public boolean listDirty;
    public final ScaleListener scaleListener = new ScaleListener();
    public final FrameScheduler frameScheduler = new FrameScheduler();
    public final FrameProvider frameProvider = new FrameProvider(this);
    public final TaskRunnable frameTask = new TaskRunnable(this, 22);

    public static AnimationScheduler getInstance() {
        AnimationScheduler scheduler = INSTANCE.get();
        if (scheduler == null) {
            scheduler = new AnimationScheduler();
            INSTANCE.set(scheduler);
        }
        return scheduler;
    }

    public static final class FrameProvider {
        public final Object owner;

        FrameProvider(Object owner) {
            this.owner = owner;
        }
    }

    /** Follows the system's animator duration scale while animations run. */
    public final class ScaleListener {
        public boolean registered;

        public void unregister() {
            registered = false;
        }
    }
}
