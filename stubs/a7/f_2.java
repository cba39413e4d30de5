// Stand-in for Media3's TextRenderer under its renamed name a7.f_2.
package a7;

import android.os.Looper;

public class f_2 extends s6.e_2 {
    public final s6.u_2 output;
    public final Looper outputLooper;

    public f_2(s6.u_2 output, Looper outputLooper) {
        super(3);
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
