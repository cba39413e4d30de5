// Stand-in for Media3's ExoPlayerImpl under its minified name androidx.media3.exoplayer.a_2: its renderer slots (a,
// each holding its renderer in e) and its analytics collector (v), as app/sidesheet/SheetTask 2 reads them.
package androidx.media3.exoplayer;

public class a_2 {
    public static class RendererSlot {
        public Object e;
    }

    public RendererSlot[] a = new RendererSlot[0];
    public analytics.PlaybackAnalytics v = new analytics.PlaybackAnalytics();
}
