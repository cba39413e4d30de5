// Stand-in for camera2's session-update-id waiter under its renamed name w.e_2: completes its completer once a capture result carries the id.
package w;

import android.hardware.camera2.TotalCaptureResult;

public class e_2 implements f_2 {
    final long sessionUpdateId;
    final androidx.concurrent.futures.b_2 completer;

    public e_2(long sessionUpdateId, androidx.concurrent.futures.b_2 completer) {
        this.sessionUpdateId = sessionUpdateId;
        this.completer = completer;
    }

    @Override
    public boolean a(TotalCaptureResult result) {
        completer.a(result);
        return true;
    }
}
