// Stand-in for androidx.media's PlaybackStateCompat (not served here): its state (field a), position (b) and actions (e), with the constants its callers name.
package android.support.v4.media.session;

public final class PlaybackStateCompat {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final long ACTION_STOP = 1L;
    public static final long ACTION_PAUSE = 2L;
    public static final long ACTION_PLAY = 4L;
    public static final long ACTION_SKIP_TO_PREVIOUS = 16L;
    public static final long ACTION_SKIP_TO_NEXT = 32L;
    public static final long ACTION_SEEK_TO = 256L;
    public static final long ACTION_PLAY_PAUSE = 512L;

    public final int a;
    public final long b;
    public final long e;

    public PlaybackStateCompat(int state, long position, long actions) {
        this.a = state;
        this.b = position;
        this.e = actions;
    }
}
