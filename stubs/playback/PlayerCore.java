// Stand-in for Media3's ExoPlayerImpl under the renamed name playback.PlayerCore: context, audioSession its session state, playWhenReady
// and the reason it last changed; updatePlayWhenReady sets them.
package playback;

import android.content.Context;

import audiosessions.AudioSessionState;

public class PlayerCore {
    public final Context context;
    public final AudioSessionState audioSession = new AudioSessionState();
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;

    public PlayerCore(Context context) {
        this.context = context;
    }

    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReadyChangeReason = reason;
        this.playWhenReady = playWhenReady;
    }
}
