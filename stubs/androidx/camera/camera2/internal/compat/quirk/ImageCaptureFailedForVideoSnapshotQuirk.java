// Stand-in for CameraX's ImageCaptureFailedForVideoSnapshotQuirk (no AAR is served here): marks cameras whose image capture fails while a video snapshot is taken.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public class ImageCaptureFailedForVideoSnapshotQuirk implements CameraQuirk {
}
