// Stand-in for androidx.media's NotificationCompat.MediaStyle.Api34Impl under the name media.MediaStyleApi34Helper:
// configure sets the remote-playback chip (device name, icon, intent) when showRemote is true.
package media;

import android.app.Notification;
import android.app.PendingIntent;

public final class MediaStyleApi34Helper {
    private MediaStyleApi34Helper() {
    }

    public static Notification.MediaStyle configure(Notification.MediaStyle style, CharSequence deviceName, int iconResource, PendingIntent chipIntent, Boolean showRemote) {
        if (Boolean.TRUE.equals(showRemote)) {
            style.setRemotePlaybackInfo(deviceName, iconResource, chipIntent);
        }
        return style;
    }
}
