/*
 * Keeps a suspended runRule call on RuleBlockHelper alive between steps, saving the book and the
 * Function2 block it was working with.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookRuleCont extends ContinuationImpl {
    public final RuleBlockHelper owner;

    public Book book;

    public kotlin.jvm.functions.Function2 block;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower 31 bits alone, so whatever step number they hold
        // survives the re-entry into runRule.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runRule(null, null, null, null, null, null, false, null, this);
    }

    public BookRuleCont(RuleBlockHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
