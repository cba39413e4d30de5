// Stand-in for Media3's SilenceSkippingAudioProcessor under its renamed name u6.y_2: m state, o and p buffer sizes, n the maybe-silence buffer, q the padding buffer.
package u6;

public class y_2 implements j6.e_2 {
    public int m;
    public byte[] n;
    public int o;
    public int p;
    public byte[] q;
}
