package app.source;

import java.util.ArrayList;

import np.d_2;

import pp.c_2;

/**
 * Keeps list across suspension; resuming sets the sign bit of label and re-enters load with this
 * frame.
 */
public final class SourceListContinuation extends c_2 {
    public ArrayList list;
    public Object result;
    public int label;

    public SourceListContinuation(d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SourceListLoader.load(null, this);
    }
}
