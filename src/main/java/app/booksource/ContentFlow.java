/*
 * A Flow that runs an upstream flow through a ContentCollector. That collector gets the downstream
 * collector plus the source contract, book, content rule, chapter and title held here. Nothing
 * runs until collect is called, and each collect builds a new ContentCollector, so each collection
 * gets its own collector object.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.data.entities.rule.ContentRule;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentFlow implements Flow {
    public final BookSourceContract contract;

    public final Book book;

    public final Flow source;

    public final ContentRule rule;

    public final String title;

    public final BookChapter chapter;

    public ContentFlow(Flow source, BookSourceContract contract, Book book, ContentRule rule, BookChapter chapter, String title) {
        this.source = source;
        this.contract = contract;
        this.book = book;
        this.rule = rule;
        this.chapter = chapter;
        this.title = title;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        BookChapter chapter = this.chapter;
        String title = this.title;
        BookSourceContract contract = this.contract;
        Book book = this.book;
        ContentRule rule = this.rule;
        // The downstream collector is wrapped, not called directly, so each upstream value reaches
        // it only through this ContentCollector.
        ContentCollector c = new ContentCollector(collector, contract, book, rule, chapter, title);
        Object o = this.source.collect(c, continuation);
        // The suspension marker is passed up so the caller waits. Once upstream collection
        // finishes, Unit is returned and the upstream's own return value is dropped.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
