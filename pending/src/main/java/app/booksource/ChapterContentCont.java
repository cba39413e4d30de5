/*
 * Stores what a suspended loadChapterContent call on BookContentHelper needs to go on: book,
 * chapter, source, cache flag, title, URL and two pending values. On resume it stores the awaited
 * value in result, sets the sign bit of state and re-enters loadChapterContent with this object.
 * Its other arguments are null or false, so the values it needs must come from these fields.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterContentCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public Book book;

    public BookChapter chapter;

    public BookSourceContract source;

    public boolean fromCache;

    public String title;

    public AnalyzeUrl url;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadChapterContent(null, null, null, null, false, this);
    }

    public ChapterContentCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
