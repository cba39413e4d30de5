// Stand-in for Media3's SonicAudioProcessor under its renamed name j6.h_2: b speed, c pitch, d-g the pending and active input and output formats, j/l the buffers, k j as shorts.
package j6;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class h_2 implements e_2 {
    public float b;
    public float c;
    public d_2 d;
    public d_2 e;
    public d_2 f;
    public d_2 g;
    public ByteBuffer j;
    public ShortBuffer k;
    public ByteBuffer l;
}
