// Stand-in for Media3's Format under its renamed name i6.p_2: built from an i6.o_2 builder; s is subsampleOffsetUs, a() is buildUpon.
package i6;

public final class p_2 {
    public final String containerMimeType;
    public final String sampleMimeType;
    public final long s;

    public p_2(o_2 builder) {
        this.containerMimeType = builder.l;
        this.sampleMimeType = builder.m;
        this.s = builder.r;
    }

    /** A builder holding this format's values. */
    public o_2 a() {
        o_2 builder = new o_2();
        builder.l = containerMimeType;
        builder.m = sampleMimeType;
        builder.r = s;
        return builder;
    }
}
