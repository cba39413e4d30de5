// Stand-in for Media3's AudioAttributes.Api29 under the renamed name app.audio.AudioApi29: capture allowed by all.
package app.audio;

import android.media.AudioAttributes;

public final class AudioApi29 {
    private AudioApi29() {
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
