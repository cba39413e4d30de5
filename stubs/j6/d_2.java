// Stand-in for Media3's AudioProcessor.AudioFormat under its renamed name j6.d_2: e NOT_SET.
package j6;

public class d_2 {
    public static final d_2 e = new d_2(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public d_2(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
