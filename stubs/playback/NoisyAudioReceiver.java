// Stand-in for Media3's AudioBecomingNoisyManager receiver under the renamed name playback.NoisyAudioReceiver: state whether it is
// enabled, listener the player to pause when audio becomes noisy (headphones unplugged).
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class NoisyAudioReceiver extends BroadcastReceiver {
    public final State state = new State();
    public final Listener listener;

    public NoisyAudioReceiver(PlayerCore player) {
        this.listener = new Listener(player);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && state.enabled) {
            listener.player.updatePlayWhenReady(3, false);
        }
    }

    public static final class State {
        public boolean enabled;
    }

    public static final class Listener {
        public final PlayerCore player;

        public Listener(PlayerCore player) {
            this.player = player;
        }
    }
}
