// Stand-in for Media3's AudioSink.AudioTrackConfig under its renamed name u6.h_2: the track's encoding, rate and channels.
package u6;

public class h_2 {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;

    public h_2(int encoding, int sampleRate, int channelConfig) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}
