// Stand-in for Media3's ExoPlayerImpl under its renamed name s6.x_2 (the audio player; a device here): D pending operations, E and F the discontinuity reason and flag, W the playback info, X and Y the masked window and position, p the holders, o a scratch period; N publishes a playback info.
package s6;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public int D;
    public int E;
    public boolean F;
    public t0_2 W = new t0_2();
    public int X;
    public long Y;
    public final List<Object> p = new ArrayList<>();
    public final i6.m0_2.Period o = new i6.m0_2.Period();

    public void N(t0_2 info, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignored, boolean repeat) {
        W = info;
    }
}
