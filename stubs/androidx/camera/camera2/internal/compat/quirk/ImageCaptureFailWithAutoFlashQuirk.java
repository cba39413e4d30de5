// Stand-in for CameraX's ImageCaptureFailWithAutoFlashQuirk (no AAR is served here): marks cameras whose image capture fails with auto flash.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public class ImageCaptureFailWithAutoFlashQuirk implements CameraQuirk {
}
