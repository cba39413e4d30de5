/*
 * Saves the progress of a suspended resolveChapter call on BookContentHelper: the source, rule
 * list, URL, the Function1 predicate and Function2 block it runs, plus two pending values. On
 * resume it records the result and calls resolveChapter again with null arguments and this object.
 */
package app.booksource;

import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.query.SourceRule;

public final class ChapterCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract source;

    public SourceRule ruleList;

    public AnalyzeUrl url;

    public kotlin.jvm.functions.Function1 predicate;

    public kotlin.jvm.functions.Function2 block;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE leaves the lower 31 bits of state as they were, e.g. 2 becomes
        // 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveChapter(null, null, null, null, null, this);
    }

    public ChapterCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
