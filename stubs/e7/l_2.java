// Stand-in for Media3's MediaCodecVideoRenderer under its renamed name e7.l_2, built from its builder.
package e7;

public class l_2 extends s6.e_2 {
    public final i_2 builder;

    public l_2(i_2 builder) {
        super(2);
        this.builder = builder;
    }
}
