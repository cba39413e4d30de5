/*
 * Saves a suspended applyRules call on BookContentHelper: the source contract, rule list, URL and
 * two pending values. On resume it writes the awaited value to result, sets the sign bit of state
 * without touching its low bits, and calls applyRules again with null arguments and this object.
 */
package app.booksource;

import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.query.SourceRule;

public final class ResultCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract contract;

    public SourceRule ruleList;

    public AnalyzeUrl url;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyRules(null, null, null, this);
    }

    public ResultCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
