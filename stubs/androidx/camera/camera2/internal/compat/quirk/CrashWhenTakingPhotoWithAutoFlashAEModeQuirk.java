// Stand-in for CameraX's CrashWhenTakingPhotoWithAutoFlashAEModeQuirk (no AAR is served here): marks devices that crash taking a photo with the auto-flash AE mode.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk implements CameraQuirk {
}
