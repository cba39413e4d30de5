/*
 * Consumes a flow of ExportChapter values, adding each to a book builder while recording export
 * progress per book URL. For each non-null value, emit first adds the chapter's extra resources to
 * builder.a, then places the chapter through the builder held in state.first. Volume chapters
 * become the current parent kept in state.second, and the plain chapters that follow are nested
 * under it until another volume replaces it. The order in which values arrive therefore decides
 * both the progress numbers and which volume a chapter lands under.
 */
package app.export;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.service.ExportBookService;

import app.core.ProducerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChapterExportCollector implements FlowCollector {
    public final Book book;
    public final fu.c_2 builder;
    public int index;
    public final ProducerHolder state;

    public ChapterExportCollector(Book book2, fu.c_2 epubBook, ProducerHolder producerHolder) {
        this.book = book2;
        this.builder = epubBook;
        this.state = producerHolder;
    }

    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Post-increment: the first value reports position 0, and a null value still uses up a
        // position. After Integer.MAX_VALUE values the counter wraps negative and emit throws.
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        ExportChapter exportChapter = (ExportChapter) obj;
        if (exportChapter != null) {
            Book book2 = this.book;
            String bookUrl = book2.getBookUrl();
            g0.d_2.n("exportBook").e(bookUrl);
            ExportBookService.exportProgress.put(book2.getBookUrl(), new Integer(i));
            String str = exportChapter.title;
            fu.m resource = exportChapter.resource;
            Collection resources = exportChapter.resources;
            BookChapter bookChapter = exportChapter.chapter;
            fu.p_2 bookResources = this.builder.a;
            Iterator it = resources.iterator();
            while (it.hasNext()) {
                bookResources.a((fu.m) it.next());
            }
            ProducerHolder producerHolder = this.state;
            fu.c_2 epubBook = (fu.c_2) producerHolder.first;
            bookChapter.getClass();
            if (bookChapter.isVolume()) {
                producerHolder.second = epubBook.a(str, resource);
            } else {
                fu.s_2 volume = (fu.s_2) producerHolder.second;
                if (volume == null) {
                    epubBook.a(str, resource);
                } else {
                    epubBook.a.a(resource);
                    // A reference is added to epubBook.c only when the lookup of resource.a
                    // returns a negative number, so a resource already present is not referenced
                    // twice.
                    if (epubBook.c.b(resource.a) < 0) {
                        fu.q_2 spine = epubBook.c;
                        fu.r_2 spineReference = new fu.r_2(resource);
                        ((ArrayList) spine.c).add(spineReference);
                    }
                    volume.d.add(new fu.s_2(resource, str, null));
                }
            }
        }
        return jp.y_2.a;
    }
}
