// Stand-in for Media3's MediaCodecAudioRenderer under its renamed name u6.w_2.
package u6;

import android.content.Context;
import android.os.Handler;

public class w_2 extends s6.e_2 {
    public final Context context;
    public final la.d_2 codecSelector;
    public final Handler eventHandler;
    public final s6.u_2 eventListener;
    public final s_2 audioSink;
    /** The audio event dispatcher: its b the handler, c the listener. */
    public final fj.s0_2 y1;

    public w_2(Context context, la.d_2 codecSelector, Handler eventHandler, s6.u_2 eventListener, s_2 audioSink) {
        super(1);
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioSink = audioSink;
        this.y1 = new fj.s0_2(context);
        this.y1.b = eventHandler;
        this.y1.c = eventListener;
    }
}
