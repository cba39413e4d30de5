// Stand-in for Media3's ExoPlayer.Builder(context).build() under the renamed name audio.AudioPlayerFactory.create.
package audio;

import android.content.Context;

import app.dispatch3.AudioPlayer;

public final class AudioPlayerFactory {
    private AudioPlayerFactory() {
    }

    public static AudioPlayer create(Context context) {
        return new AudioPlayer(context);
    }
}
