// Stand-in for androidx.media's MediaSessionCompat.Callback.MediaSessionCallbackApi21 under the renamed name app.media.ToolArgs: the platform session's callback, handing each command to the MediaKeyHandler.
package app.media;

import android.content.Intent;
import android.media.session.MediaSession;

/**
 * Only these commands reach the MediaKeyHandler here; others, such as fast-forward, rewind or
 * custom actions, fall to the platform's empty defaults, unlike androidx, which forwards them.
 */
public class ToolArgs extends MediaSession.Callback {
    private final MediaKeyHandler handler;

    public ToolArgs(MediaKeyHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        return handler.handleMediaButton(mediaButtonIntent) || super.onMediaButtonEvent(mediaButtonIntent);
    }

    @Override
    public void onPlay() {
        handler.onPlay();
    }

    @Override
    public void onPause() {
        handler.onPause();
    }

    @Override
    public void onSkipToNext() {
        handler.onSkipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        handler.onSkipToPrevious();
    }

    @Override
    public void onStop() {
        handler.onStop();
    }

    @Override
    public void onSeekTo(long pos) {
        handler.onSeekTo(pos);
    }
}
