/*
 * Static wrappers around Notification.MediaStyle calls that create a style, attach compact actions
 * and a session token, and set the style on a Notification.Builder. applyTo returns the same style
 * object it was given, so calls can be nested inside setStyle.
 */
package media;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static Notification.MediaStyle applyTo(Notification.MediaStyle styleBuilder, int[] compactActions, MediaSessionCompat$Token mediaSession) {
        // A null argument leaves that setting untouched. The compat token is unwrapped by casting
        // its b field to the platform MediaSession.Token.
        if (compactActions != null) {
            setCompactActions(styleBuilder, compactActions);
        }
        if (mediaSession != null) {
            setMediaSession(styleBuilder, (MediaSession.Token) mediaSession.b);
        }
        return styleBuilder;
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }

    public static void setCompactActions(Notification.MediaStyle mediaStyle, int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }
}
