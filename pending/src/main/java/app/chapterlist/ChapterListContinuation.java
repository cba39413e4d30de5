/*
 * Keeps ChapterListSource.load's suspended state, including a zp.y_2 value in state. invokeSuspend
 * saves the resumed result, flags the resume through the sign bit of label, and calls load again
 * with a null argument.
 */
package app.chapterlist;

import app.binding.ChapterListSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link ChapterListSource#load}. */
public final class ChapterListContinuation extends ContinuationImpl {
    public final ChapterListSource owner;
    public zp.y_2 state;
    public int label;
    public Object result;

    public ChapterListContinuation(final ChapterListSource owner, final Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
