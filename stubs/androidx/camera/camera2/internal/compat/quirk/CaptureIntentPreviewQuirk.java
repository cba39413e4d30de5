// Stand-in for CameraX's CaptureIntentPreviewQuirk (no AAR is served here): a quirk worked around by using
// the preview capture intent; a is workaroundByCaptureIntentPreview, true unless a quirk says otherwise.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public interface CaptureIntentPreviewQuirk extends CameraQuirk {
    default boolean a() {
        return true;
    }
}
