// Stand-in for Media3's ExoPlayerImpl under its minified name androidx.media3.exoplayer.a_2 (passed along only).
package androidx.media3.exoplayer;

public class a_2 {
}
