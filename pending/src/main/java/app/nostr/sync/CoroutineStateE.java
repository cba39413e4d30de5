package app.nostr.sync;

import app.media.MediaKeyHandler;
import pp.c_2;

public final class CoroutineStateE extends c_2 {
    public int state;
    public Object result;
    public final MediaKeyHandler owner;
    public CoroutineStateE(MediaKeyHandler mediaKeyHandler, c_2 cont) {
        super(cont);
        owner = mediaKeyHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags a resumption so that handle, called with a null argument, continues from this
        // saved state.
        state = state | Integer.MIN_VALUE;

        return owner.handle(null, this);
    }
}
