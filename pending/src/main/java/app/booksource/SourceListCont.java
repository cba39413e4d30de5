/*
 * Holds the saved locals of a suspended collectSources call on BookContentHelper: source, book,
 * chapter list, TocRule, source and item lists, four pending values and an index. On resume it
 * stores the awaited value in result, sets the sign bit of state and calls collectSources again
 * with null arguments and this object.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.data.entities.rule.TocRule;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceListCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract source;

    public Book book;

    public ArrayList chapters;

    public TocRule rule;

    public ArrayList sources;

    public ArrayList items;

    public Object result;

    public int state;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public zp.a0_2 pendingC;

    public zp.a0_2 pendingD;

    public int index;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectSources(null, null, null, null, null, this);
    }

    public SourceListCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
