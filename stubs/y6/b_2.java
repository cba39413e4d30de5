// Stand-in for Media3's MetadataRenderer under its renamed name y6.b_2.
package y6;

import android.os.Looper;

public class b_2 extends s6.e_2 {
    public final s6.u_2 output;
    public final Looper outputLooper;

    public b_2(s6.u_2 output, Looper outputLooper) {
        super(5);
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
