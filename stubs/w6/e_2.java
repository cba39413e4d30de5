// Stand-in for Media3's ImageRenderer under its renamed name w6.e_2, with its decoder factory.
package w6;

public class e_2 extends s6.e_2 {
    public final la.d_2 decoderFactory;

    public e_2(la.d_2 decoderFactory) {
        super(4);
        this.decoderFactory = decoderFactory;
    }
}
