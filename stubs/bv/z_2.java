// Stand-in for OkHttp's Http2Stream under its renamed name bv.z_2: e the bytes it may still write (grows with
// the peer's window), c(errorCode, cause) closes it with that code.
package bv;

import java.io.IOException;

public class z_2 {
    public long e;
    public a_2 errorCode;
    public IOException errorException;

    public z_2(long initialWindow) {
        this.e = initialWindow;
    }

    public synchronized void c(a_2 code, IOException cause) throws IOException {
        if (errorCode != null) return;
        errorCode = code;
        errorException = cause;
        notifyAll();
    }
}
