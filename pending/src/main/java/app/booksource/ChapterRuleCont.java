/*
 * Saves the state of a suspended runBlocks call on RuleBlockHelper: the contract, name and url, a
 * source list, a rule list, an AnalyzeRule, a predicate and a block, two flags, eight lists, an
 * iterator and two counters. On resume it records the awaited value, flags state and calls
 * runBlocks again with null and false arguments and this object. Values such as the saved iterator
 * and counters must therefore come from this object.
 */
package app.booksource;

import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeRule;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.query.SourceRule;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterRuleCont extends ContinuationImpl {
    public final RuleBlockHelper owner;

    public BookSourceContract contract;

    public String name;

    public String url;

    public ArrayList sources;

    public SourceRule ruleList;

    public AnalyzeRule analyzeRule;

    public kotlin.jvm.functions.Function1 predicate;

    public kotlin.jvm.functions.Function2 block;

    public boolean flagA;

    public boolean flagB;

    public List listA;

    public List listB;

    public List listC;

    public List listD;

    public List listE;

    public List listF;

    public List listG;

    public List listH;

    public Iterator iterator;

    public int countA;

    public int countB;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE keeps the low bits intact, e.g. 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runBlocks(null, null, null, null, null, false, false, null, null, this);
    }

    public ChapterRuleCont(RuleBlockHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
