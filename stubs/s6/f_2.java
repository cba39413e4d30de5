// Stand-in for Media3's DecoderCounters under its renamed name s6.f_2 (read under its own lock).
package s6;

public class f_2 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
