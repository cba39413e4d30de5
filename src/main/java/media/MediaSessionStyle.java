/*
 * A notification style whose b0 takes the Notification.Builder out of the accessor's b field and
 * sets a platform MediaStyle on it. That MediaStyle carries the optional compact-view action
 * indices and the media session token held in the two public fields.
 */
package media;

import android.app.Notification;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat$Token;

import cf.z0_2;

import app.core.p0_2;

public final class MediaSessionStyle extends z0_2 {
    public MediaSessionCompat$Token token;
    public int[] compactActions = null;

    public MediaSessionStyle() {
        super((byte) 0, 8);
    }

    @Override
    public final void b0(p0_2 builderAccessor) {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder builder = (Notification.Builder) builderAccessor.b;
        // On API 34 and above, the new style first goes through MediaStyleApi34Helper.configure
        // with null, 0, null and false.
        if (sdkInt >= 34) {
            MediaStyleHelper.setStyle(builder, MediaStyleHelper.applyTo(MediaStyleApi34Helper.configure(MediaStyleHelper.createMediaStyle(), null, 0, null, Boolean.FALSE), this.compactActions, this.token));
        } else {
            MediaStyleHelper.setStyle(builder, MediaStyleHelper.applyTo(MediaStyleHelper.createMediaStyle(), this.compactActions, this.token));
        }
    }
}
