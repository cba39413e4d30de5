// Stand-in for CameraX's DeviceQuirks under the renamed name quirks.DeviceQuirkRegistry: the quirks
// that apply to this device, found once from its Build fields.
package quirks;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import app.subtitle.CueTimeline;
import camera.CameraQuirk;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirkRegistry {
    private DeviceQuirkRegistry() {
    }

    public static final CueTimeline quirks = new CueTimeline(load());

    private static List<CameraQuirk> load() {
        List<CameraQuirk> found = new ArrayList<>();
        if (ExtraSupportedSurfaceCombinationsQuirk.load()) found.add(new ExtraSupportedSurfaceCombinationsQuirk());
        if (SmallDisplaySizeQuirk.load()) found.add(new SmallDisplaySizeQuirk());
        if (ExtraSupportedOutputSizeQuirk.load()) found.add(new ExtraSupportedOutputSizeQuirk());
        return found;
    }
}
