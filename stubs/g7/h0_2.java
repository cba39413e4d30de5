// Stand-in for Media3's TrackOutput under its renamed name g7.h0_2: b format, c sampleData, a sampleMetadata (time, flags, size, offset, crypto data).
package g7;

public interface h0_2 {
    void b(i6.p_2 format);

    void c(l6.r_2 data, int length, int sampleDataPart);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
