// Stand-in for CameraX's GLUtils under its renamed name p0.i_2: d checks the GL thread flag, c checks the GL state is initialised; the stand-in has no GL and checks only that they exist.
package p0;

public final class i_2 {
    private i_2() {
    }

    public static void d(Object threadCheck, boolean expected) {
        if (threadCheck == null) {
            throw new IllegalStateException("GL thread check is missing");
        }
    }

    public static void c(Object glState) {
        if (glState == null) {
            throw new IllegalStateException("GL is not initialised");
        }
    }
}
