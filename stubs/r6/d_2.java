// Stand-in for Media3's DecoderOutputBuffer under its renamed name r6.d_2: c the output's time in microseconds, d
// whether it is to be skipped.
package r6;

public abstract class d_2 {
    public long c;
    public boolean d;
}
