// Stand-in for Media3's PlaybackInfo under its renamed name s6.t0_2: a the timeline, b the period id, d the requested content position, s the position.
package s6;

public class t0_2 {
    public i6.m0_2 a;
    public z6.z_2 b;
    public long d;
    public long s;
}
