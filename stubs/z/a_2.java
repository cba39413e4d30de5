// Stand-in for camera2's DeviceQuirks under its renamed name z.a_2: a the quirks of this device.
package z;

import app.subtitle.CueTimeline;
import quirks.DeviceQuirkRegistry;

public final class a_2 {
    private a_2() {
    }

    public static final CueTimeline a = DeviceQuirkRegistry.quirks;
}
