/*
 * A Flow that feeds an upstream flow through a TocCollector, built from the downstream collector,
 * the source contract, book, TocRule and a zp.a0_2 config stored here. Construction only records
 * these values. Each collect call builds a new TocCollector and collects upstream into it.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.data.entities.rule.TocRule;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TocFlow implements Flow {
    public final BookSourceContract contract;

    public final Book book;

    public final Flow source;

    public final TocRule rule;

    public final zp.a0_2 config;

    public TocFlow(Flow source, BookSourceContract contract, Book book, TocRule rule, zp.a0_2 config) {
        this.source = source;
        this.contract = contract;
        this.book = book;
        this.rule = rule;
        this.config = config;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        TocRule rule = this.rule;
        zp.a0_2 config = this.config;
        BookSourceContract contract = this.contract;
        Book book = this.book;
        // Downstream values are reached only through this TocCollector, which receives the real
        // collector as its first argument.
        TocCollector c = new TocCollector(collector, contract, book, rule, config);
        Object o = this.source.collect(c, continuation);
        // The suspension marker is passed up unchanged. After upstream finishes, the method
        // returns Unit whatever the upstream returned.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
