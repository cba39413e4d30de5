// Stand-in for CameraX's DeviceQuirks under the renamed name quirks.QuirkLookup, as app.compat.CroppingQuirkHolder
// reads it: registry is the device's quirk list (the same list as DeviceQuirkRegistry.quirks).
package quirks;

import app.subtitle.CueTimeline;

public final class QuirkLookup {
    private QuirkLookup() {
    }

    public static final CueTimeline registry = DeviceQuirkRegistry.quirks;
}
