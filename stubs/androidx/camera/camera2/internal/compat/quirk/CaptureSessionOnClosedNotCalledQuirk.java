// Stand-in for CameraX's CaptureSessionOnClosedNotCalledQuirk (no AAR is served here): capture
// sessions whose onClosed callback never comes.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public final class CaptureSessionOnClosedNotCalledQuirk implements CameraQuirk {
}
