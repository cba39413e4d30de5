/*
 * Bundles one-argument functions in one class, selected at construction. Some selectors ignore
 * their argument and return the result of served.InJar.lambda for a fixed key. The others wrap
 * delegate: they forward a Long or an int, register the id of a newly built Frame, validate a
 * rebuilt Throwable, or pass a Book to an optional callback.
 */
package app.lambda;

import snapshots.Frame;
import snapshots.FrameRegistry;
import snapshots.IdSet;

import io.ktor.http.CodecsKt;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.application.hooks.MonitoringEvent;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.http.content.SinglePageApplicationKt;
import io.ktor.server.http.content.StaticContentResolutionKt;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.info.BookInfoActivity;
import io.legado.app.ui.book.manga.ReadMangaActivity;

import java.io.File;
import java.net.URL;

import kotlin.Unit;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

import bytes.ByteSource;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int selector;
    /**
     * Required by selectors 1, 3, 8 and the default case. Selectors 9 to 11 tolerate null and then
     * do nothing beyond the null check on the book.
     */
    public final Function1 delegate;

    public DispatchFunction(int selector, Function1 delegate) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                 return served.InJar.lambda("MonitoringEvent.a");
            case 1:
                {
                    Long time = (Long) value;
                    // Unboxing makes a null value throw NullPointerException before delegate is
                    // called.
                    time.longValue();
                    return delegate.invoke(time);
                }
            case 2:
                 return served.InJar.lambda("EmbeddedServerKt.k");
            case 3: 
                { Frame color = (Frame) delegate.invoke((IdSet) value);
                // register the new frame's id under the registry lock
                synchronized (FrameRegistry.LOCK) {
                    // The set returned by add replaces openIds, and the frame is returned only
                    // after its id is registered.
                    FrameRegistry.openIds = FrameRegistry.openIds.add(color.id());
                }
                return color; }
            case 4:
                 return served.InJar.lambda("SinglePageApplicationKt.e");
            case 5:
                 return served.InJar.lambda("SinglePageApplicationKt.d");
            case 6:
                 return served.InJar.lambda("StaticContentResolutionKt.b");
            case 7:
                 return served.InJar.lambda("CodecsKt.a");
            case 8:
                 { Throwable cause = (Throwable) value; try { Throwable copy = (Throwable) delegate.invoke(cause); return java.util.Objects.equals(cause.getMessage(), copy.getMessage()) || java.util.Objects.equals(copy.getMessage(), cause.toString()) ? copy : null; } catch (Throwable failure) { return null; } }
            case 9:
                 { Book it = (Book) value;
                int i = BookInfoActivity.stability;
                it.getClass();
                // The book is null-checked even when no callback is set.
                if (delegate != null) {
                    delegate.invoke(it);
                }
                return Unit.INSTANCE; }
            case 10:
                 { Book it = (Book) value;
                int i = BookInfoActivity.stability;
                it.getClass();
                if (delegate != null) {
                    delegate.invoke(it);
                }
                return Unit.INSTANCE; }
            case 11:
                 { Book it = (Book) value;
                int i = BookInfoActivity.stability;
                it.getClass();
                if (delegate != null) {
                    delegate.invoke(it);
                }
                return Unit.INSTANCE; }
            default:
                 { int it = (Integer) value;
                int i = ReadMangaActivity.stability;
                delegate.invoke(Integer.valueOf(it));
                return Unit.INSTANCE; }
        }
    }
}
