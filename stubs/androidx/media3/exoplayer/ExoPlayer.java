// Stand-in for Media3's ExoPlayer (not served here): a plain player that fetches its item's URL with the headers
// the item carries (app.util.AppUtils buildRequest puts them after the URL, behind the marker "🚧", as JSON),
// reads the stream's duration from its WAV header (or its length at 16 kHz 16-bit mono otherwise) and moves its
// position and state on play, pause, seek and stop. It decodes and plays no sound.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.MediaEntry;

/**
 * In this stub ExoPlayer is a concrete class with a public constructor, unlike Media3, where
 * ExoPlayer is an interface whose instances come from ExoPlayer.Builder.
 */
public class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** Player events, as Media3's Player.Listener names them. */
    public interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        /**
         * Here the error is typed as Exception, while Media3's Player.Listener receives a
         * PlaybackException.
         */
        default void onPlayerError(Exception error) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaEntry item;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = -9223372036854775807L;
    private long positionAtStart;
    private long startedAt = -1;
    private int generation;
    private final Runnable end = () -> {
        positionAtStart = duration;
        startedAt = -1;
        setState(STATE_ENDED);
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(false);
    };

    /**
     * The context is ignored in this stub, unlike Media3, where the player is built from it with
     * renderers and audio output.
     */
    public ExoPlayer(android.content.Context context) {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * This stub takes a MediaEntry, where Media3 takes a MediaItem.
     */
    public void setMediaItem(MediaEntry mediaItem) {
        stop();
        item = mediaItem;
        positionAtStart = 0;
        duration = -9223372036854775807L;
    }

    public MediaEntry getCurrentMediaItem() {
        return item;
    }

    /** Fetches the item off the main thread; READY (and playing when asked) once its duration is known. */
    public void prepare() {
        if (item == null || item.localConfiguration == null) return;
        int gen = ++generation;
        setState(STATE_BUFFERING);
        String uri = item.localConfiguration.uri.toString();
        // This stub downloads the whole stream only to work out its duration, unlike Media3, which
        // streams and decodes the media through its renderers and plays the sound.
        new Thread(() -> {
            try {
                long ms = fetchDuration(uri);
                handler.post(() -> {
                    if (gen != generation) return;
                    duration = ms;
                    setState(STATE_READY);
                    if (playWhenReady) startClock();
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (gen != generation) return;
                    setState(STATE_IDLE);
                    for (Listener l : new ArrayList<>(listeners)) l.onPlayerError(e);
                });
            }
        }, "ExoPlayer-load").start();
    }

    private static long fetchDuration(String uri) throws Exception {
        int mark = uri.indexOf("🚧");
        String url = mark < 0 ? uri : uri.substring(0, mark);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (mark >= 0) {
            Map<String, String> headers = new Gson().fromJson(uri.substring(mark + "🚧".length()), new TypeToken<Map<String, String>>() {
            }.getType());
            if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) connection.setRequestProperty(h.getKey(), h.getValue());
        }
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + connection.getResponseCode());
            byte[] bytes = in.readAllBytes();
            ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (bytes.length >= 44 && new String(bytes, 0, 4, "US-ASCII").equals("RIFF") && b.getInt(28) > 0) {
                return b.getInt(40) * 1000L / b.getInt(28);
            }
            return bytes.length * 1000L / 32000;
        } finally {
            connection.disconnect();
        }
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (play && state == STATE_READY) startClock();
        if (!play) stopClock();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public void seekTo(long positionMs) {
        boolean playing = isPlaying();
        stopClock();
        positionAtStart = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (state == STATE_ENDED && positionAtStart < duration) setState(STATE_READY);
        if (playing || (playWhenReady && state == STATE_READY)) startClock();
    }

    public void stop() {
        generation++;
        stopClock();
        playWhenReady = false;
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    /**
     * Position here is elapsed uptime since play, not the progress of any rendered audio as in
     * Media3.
     */
    public long getCurrentPosition() {
        if (startedAt < 0) return positionAtStart;
        long pos = positionAtStart + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    private void startClock() {
        if (startedAt >= 0 || state != STATE_READY) return;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, Math.max(0, duration - positionAtStart));
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(true);
    }

    private void stopClock() {
        if (startedAt < 0) return;
        positionAtStart = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(end);
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(false);
    }

    private void setState(int newState) {
        state = newState;
        for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
    }
}
