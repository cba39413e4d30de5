// Stand-in for the Compose foundation smoother that R8 merged under app.nostr.sync.ValueSmoother: a value that
// runs down to TARGET (zero) frame by frame along an animation spec; lastFrameTime is Long.MIN_VALUE before the
// first frame. SmoothingStep is its frame step.
package app.nostr.sync;

public class ValueSmoother {
    public static final c1.i_2 TARGET = new c1.i_2(0f);

    public final c1.k0_2 spec;
    public long lastFrameTime = Long.MIN_VALUE;
    public float value;
    public c1.i_2 velocity = new c1.i_2(0f);

    public ValueSmoother(c1.k0_2 spec) {
        this.spec = spec;
    }
}
