// Stand-in for CameraX's AeFpsRangeLegacyQuirk (no AAR is served here): legacy cameras that need a
// fixed auto-exposure frame-rate range; a is that range.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

import camera.CameraQuirk;

public final class AeFpsRangeLegacyQuirk implements CameraQuirk {
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) {
        a = range;
    }
}
