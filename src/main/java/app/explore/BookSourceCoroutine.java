/*
 * Runs one of four short actions on a single book source, with the action chosen by the mode fixed
 * at construction. The coroutine runtime calls invoke, which builds a fresh instance through
 * create with the same mode and source and runs invokeSuspend on it. Mode 0 drops the source's
 * caches by URL. Mode 1 gives the source an order one below the lowest stored order and writes it
 * through the DAO. Mode 2 runs a DAO flag call with false for the source's URL, and any other mode
 * removes the source's cached entry from both the settings store and the in-memory map.
 */
package app.explore;

import androidx.room.util.DBUtil;
import app.core.BookSourceDao;
import app.core.BookSourceDaoApi;
import app.core.BookSourceDaoCall;
import app.core.BookSourceDaoFlagCall;
import app.data.AppContext;
import app.parse.AppSettings;
import app.source.BookSourceManager;
import app.source.SourceCache;
import app.util.HashCodeUtils;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.BookSourcePart;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine bodies run for one book source; the mode selects which action is performed.
 */
public final class BookSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend; create rewrites every value other than 0, 1 and 2 to 3,
     * and all of those take the default branch.
     */
    public final int mode;
    /**
     * The source every branch reads its URL or full BookSource from; create passes it unchanged to
     * each new instance.
     */
    public final BookSourcePart part;

    public BookSourceCoroutine(BookSourcePart bookSourceSimple, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.part = bookSourceSimple;
    }

    /**
     * Builds a new instance bound to the completion continuation with the same source and mode, so
     * each run starts from a fresh state; for example mode 7 comes back as mode 3.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.mode;
        BookSourcePart part = this.part;
        switch (i) {
            case 0:
                return new BookSourceCoroutine(part, completion, 0);
            case 1:
                return new BookSourceCoroutine(part, completion, 1);
            case 2:
                return new BookSourceCoroutine(part, completion, 2);
            default:
                return new BookSourceCoroutine(part, completion, 3);
        }
    }

    /**
     * Starts a fresh instance from create and runs it with Unit. Modes 0 to 2 discard what
     * invokeSuspend returns and yield Unit. The default branch returns invokeSuspend's own result,
     * which for mode 3 is the value removed from the map, or null if none was there.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation;
        int i = this.mode;
        switch (i) {
            case 0:
                continuation = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((BookSourceCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                continuation = (Continuation) obj2;
                Unit unit2 = Unit.INSTANCE;
                ((BookSourceCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(unit2);
                return unit2;
            case 2:
                continuation = (Continuation) obj2;
                Unit unit3 = Unit.INSTANCE;
                ((BookSourceCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(unit3);
                return unit3;
            default:
                return ((BookSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch finishes without suspending; except in mode 2, obj is the prior result and
     * throwOnFailure rethrows it if it holds a failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        BookSourcePart part = this.part;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Lazy manager = BookSourceManager.INSTANCE;
                // Caches are removed by URL alone, so any cache keyed on this URL is dropped,
                // whatever else it holds.
                BookSourceManager.removeSourceCaches(part.getBookSourceUrl());
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Place the source before the current lowest order
                part.setCustomOrder(((BookSourceDao) AppContext.getDatabase().getBookSourceDao()).getMinOrder() - 1);
                // The new order has to be stored on part first, because the write below reads it
                // back from part rather than from the query.
                BookSourceDao dao = (BookSourceDao) AppContext.getDatabase().getBookSourceDao();
                String bookSourceUrl = part.getBookSourceUrl();
                // For a lowest stored order of 5 this is 4; for -2 it is -3, so the source always
                // ends up strictly below every current order.
                int customOrder = part.getCustomOrder();
                // Room's performBlocking with false and true runs the call as a writing, not
                // read-only, operation inside a transaction.
                DBUtil.performBlocking(dao.db, false, true, new BookSourceDaoCall(customOrder, bookSourceUrl, 3));
                return unit;
            case 2:
                // In this mode obj is handed to HashCodeUtils to obtain the DAO instead of being
                // checked with throwOnFailure.
                BookSourceDaoApi dao2 = HashCodeUtils.getBookSourceDao(obj);
                String bookSourceUrl2 = part.getBookSourceUrl();
                DBUtil.performBlocking(((BookSourceDao) dao2).db, false, true, new BookSourceDaoFlagCall(1, bookSourceUrl2, false));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                Lazy cache = SourceCache.INSTANCE;
                BookSource bookSource = part.getBookSource();
                // The key is derived from the whole BookSource, not just the URL held on part.
                String key = SourceCache.getKey(bookSource);
                ((AppSettings) SourceCache.storage.getValue()).remove(key);
                // Both removals use the same key, so the stored copy and the in-memory copy are
                // dropped together.
                return ((ConcurrentHashMap) SourceCache.entries.getValue()).remove(key);
        }
    }
}
