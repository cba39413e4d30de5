// Stand-in for Media3's Format.Builder under its renamed name i6.o_2: l containerMimeType, m sampleMimeType, r subsampleOffsetUs (Long.MAX_VALUE, "relative to the sample", unless set).
package i6;

public final class o_2 {
    public String l;
    public String m;
    public long r = Long.MAX_VALUE;

    public o_2() {
    }
}
