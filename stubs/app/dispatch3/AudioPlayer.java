// Stand-in for Media3's ExoPlayer implementation under the renamed name app.dispatch3.AudioPlayer, as the comment
// sheet plays a comment's voice clip: the ExoPlayer stand-in, with its listener set, a media source made of items
// (createSource), setMediaSource and applyChanges (prepare again with the source set).
package app.dispatch3;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import listeners.EventListeners;
import media.MediaEntry;

public class AudioPlayer extends ExoPlayer {
    public final EventListeners listeners = new EventListeners(l -> addListener((ExoPlayer.Listener) l));

    public AudioPlayer(Context context) {
        super(context);
    }

    /** A media source of the items: here the items themselves. */
    public List<?> createSource(List<?> items) {
        return items;
    }

    /** Plays the source's first item (resetPosition is always so here). */
    public void setMediaSource(List<?> source, boolean resetPosition) {
        if (!source.isEmpty()) setMediaItem((MediaEntry) source.get(0));
    }

    /** Prepares the player again with the source set. */
    public void applyChanges() {
        prepare();
    }
}
