package ads;

import pp.c_2;

public final class AdLoadContinuation extends c_2 {
    public final AdController owner;
    public int label;
    public Object result;

    public AdLoadContinuation(AdController owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so loadAd re-enters with this frame and its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(this);
    }
}
