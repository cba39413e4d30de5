/*
 * A mutable set of three offload flags that callers fill in before calling build, which requires
 * the primary format flag whenever either secondary flag is set; the same flags also gate surface
 * closing.
 */
package app.compat;

import audio.OffloadSupport;

import camera.ClosableSurface;

import diagnostics.CameraLog;

import java.util.ArrayList;
import java.util.Iterator;

import util.Checks;

public final class OffloadAttributes {

    public boolean primaryFormatSupported;
    public boolean secondaryOffloadRequested;
    public boolean secondaryOffloadSupported;

    public OffloadSupport build() {
        // With primary false and secondaryOffloadSupported true the check fails, while all three
        // false passes.
        if (primaryFormatSupported || (!secondaryOffloadSupported && !secondaryOffloadRequested)) {
            return new OffloadSupport(this);
        }
        Checks.fail("Secondary offload attribute fields are true but primary isFormatSupported is false");
        return null;
    }

    public boolean isOffloadSupported() {
        return (secondaryOffloadRequested || secondaryOffloadSupported) && primaryFormatSupported;
    }

    public void forceCloseDeferrableSurfaces(ArrayList deferrableSurfaces) {
        // Nothing is closed when every flag is false or the list is null; otherwise each surface
        // is closed and one log line follows.
        if ((primaryFormatSupported || secondaryOffloadSupported || secondaryOffloadRequested) && deferrableSurfaces != null) {
            Iterator it = deferrableSurfaces.iterator();
            while (it.hasNext()) {
                ((ClosableSurface) it.next()).close();
            }
            CameraLog.log(3, "ForceCloseDeferrableSurface");
        }
    }
}
