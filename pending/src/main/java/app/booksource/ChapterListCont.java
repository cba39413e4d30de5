/*
 * Holds the locals of a suspended buildChapterList call on BookContentHelper. These are the source
 * contract, AnalyzeRule, chapter, book, author and name, the content rule, a cached value, a cache
 * flag, the item and source lists and two pending values. On resume it stores the result, flags
 * state and calls buildChapterList again with null and false arguments and this object, so the
 * resumed work reads these fields.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.data.entities.rule.ContentRule;
import io.legado.app.model.analyzeRule.AnalyzeRule;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterListCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract contract;

    public AnalyzeRule analyzeRule;

    public BookChapter chapter;

    public Book book;

    public String author;

    public String name;

    public ContentRule contentRule;

    public Serializable cache;

    public boolean fromCache;

    public ArrayList items;

    public zp.a0_2 pendingA;

    public int state;

    public Object result;

    public ArrayList sources;

    public zp.a0_2 pendingB;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so whatever step number the low bits hold is kept across the
        // re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildChapterList(null, null, null, null, null, null, null, false, this);
    }

    public ChapterListCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
