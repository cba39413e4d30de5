/*
 * Reduces a collection of device camera quirks to two final boolean flags, both settled in the
 * constructor. The quirkVersion argument decides the sources. Version 1 reads preview-intent and
 * video-snapshot quirks from the supplied CueTimeline. Any other version reads the auto-flash
 * capture quirk from the timeline and the auto-flash AE-mode crash quirk from the global
 * DeviceQuirkRegistry.
 */
package app.compat;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import camera.CameraQuirk;

import java.util.ArrayList;
import java.util.Iterator;

import app.subtitle.CueTimeline;

import quirks.DeviceQuirkRegistry;

public final class CameraQuirkFlags {

    public final boolean autoFlashCaptureFails;
    public final boolean autoFlashAeModeCrashes;

    public CameraQuirkFlags(CueTimeline items, int quirkVersion) {

        // Version 1 gathers every item whose class is CaptureIntentPreviewQuirk or a subclass of
        // it. The first flag becomes true as soon as one of them answers a() with true. An empty
        // timeline, or one where every answer is false, leaves the flag false.
        if (quirkVersion == 1) {
            items.getClass();
            boolean captureIntentPreviewQuirkEnabled = false;
            ArrayList previewQuirks = new ArrayList();
            Iterator iterator = items.items.iterator();
            while (iterator.hasNext()) {
                CameraQuirk quirk = (CameraQuirk) iterator.next();
                Class<? extends CameraQuirk> cls = CaptureIntentPreviewQuirk.class;
                if (cls.isAssignableFrom(quirk.getClass())) {
                    previewQuirks.add(quirk);
                }
            }
            Iterator matches = previewQuirks.iterator();
            while (true) {
                if (!matches.hasNext()) {
                    break;
                } else if (((CaptureIntentPreviewQuirk) matches.next()).a()) {
                    captureIntentPreviewQuirkEnabled = true;
                    break;
                }
            }
            autoFlashCaptureFails = captureIntentPreviewQuirkEnabled;
            autoFlashAeModeCrashes = items.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
        } else {
            // Any quirkVersion other than 1, including 0 or negative values, lands here. The
            // second flag is true when the registry holds a non-null entry for the crash quirk.
            autoFlashCaptureFails = items.contains(ImageCaptureFailWithAutoFlashQuirk.class);
            autoFlashAeModeCrashes = DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
        }
    }

}
