/*
 * Holds the suspended state of SourceMutexLoader.load, with fields for a tag, an index, a
 * BookSource, a list, a mutex and a URL that load can keep across suspensions. invokeSuspend
 * stores the resumed value and re-enters load with this frame.
 */
package app.source;

import io.legado.app.data.entities.BookSource;

import java.util.ArrayList;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceMutexContinuation extends ContinuationImpl {
    public String tag;
    public int index;
    public Object result;
    public int label;
    public BookSource source;
    public ArrayList list;
    public Mutex mutex;
    public String url;

    public SourceMutexContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption while the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return SourceMutexLoader.load(null, this);
    }
}
