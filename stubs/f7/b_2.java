// Stand-in for Media3's CameraMotionRenderer under its renamed name f7.b_2.
package f7;

public class b_2 extends s6.e_2 {
    public b_2() {
        super(6);
    }
}
