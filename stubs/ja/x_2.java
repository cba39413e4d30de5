// Stand-in for Glide's ResourceRecycler.ResourceRecyclerCallback under its renamed name ja.x_2 (kind 0): message 1
// recycles its resource.
package ja;

import android.os.Handler;
import android.os.Message;

public final class x_2 implements Handler.Callback {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((u_2) message.obj).d();
            return true;
        }
        return false;
    }
}
