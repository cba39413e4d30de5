// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate under its renamed name n8.w_2: c operations acknowledged, d whether a discontinuity is set, e its reason, f the playback info.
package n8;

public class w_2 {
    public int c;
    public boolean d;
    public int e;
    public Object f;
}
