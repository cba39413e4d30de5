// Stand-in for androidx.media's MediaSessionCompat.MediaSessionImpl under the renamed name app.media.ComposeViewNode: the platform session and the playback state last set on it.
package app.media;

import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.session.PlaybackStateCompat;

public class ComposeViewNode {
    public final MediaSession session;
    private PlaybackStateCompat playbackState;

    public ComposeViewNode(MediaSession session) {
        this.session = session;
    }

    public PlaybackStateCompat getPlaybackState() {
        return playbackState;
    }

    /** Sets the state on this holder and on the platform session. */
    public void setPlaybackState(PlaybackStateCompat state) {
        playbackState = state;
        session.setPlaybackState(new PlaybackState.Builder().setState(state.a, state.b, 1f).setActions(state.e).build());
    }

    public Object callerInfo() {
        return session.getController().getPackageName();
    }
}
