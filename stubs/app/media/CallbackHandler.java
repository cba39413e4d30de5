// Stand-in for androidx.media's MediaSessionCompat.Callback.CallbackHandler under the renamed name app.media.CallbackHandler: message 1 resolves a pending single press of the media button.
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    private final MediaKeyHandler callback;
    private final ComposeViewNode session;

    public CallbackHandler(Looper looper, MediaKeyHandler callback, ComposeViewNode session) {
        super(looper);
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) callback.updatePlaybackState(session, this);
    }
}
