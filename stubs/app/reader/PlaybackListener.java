// Stand-in for Media3's Player.Listener under the renamed name app.reader.PlaybackListener (the comment sheet's player listener).
package app.reader;

import androidx.media3.exoplayer.ExoPlayer;

public interface PlaybackListener extends ExoPlayer.Listener {
}
