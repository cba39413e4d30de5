/*
 * Helpers for explore categories: splitting and sorting title groups, running a timed step on the
 * IO dispatcher, resolving which URL a selected category opens, and reducing a category list to
 * usable, distinct entries. Apart from a lazily created cache the methods keep no state, and each
 * rejects a null list or string argument up front with NullPointerException.
 */
package app.source;

import app.parse.AppUtils;

import app.elrovik.DispatchComparator;

import app.explore2.ExploreCachedBooksLoader;

import filter.SourceFilter;

import io.legado.app.data.entities.rule.ExploreKind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Lazy;
import jp.y_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kp.s_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.reader.ReaderInitSupplier;

import app.core.SortKeySelector;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreKindUtils {
    public static final ExploreKindUtils INSTANCE = new ExploreKindUtils();
    public static final Lazy kindCache = kotlin.LazyKt.lazy(new ReaderInitSupplier(14));

    public static List splitUniqueSorted(List titles) {
        titles.getClass();
        // The LinkedHashSet drops repeated parts across all titles, so a part found in two titles
        // is kept once before sorting.
        LinkedHashSet distinct = new LinkedHashSet();
        Iterator iterator = titles.iterator();
        while (iterator.hasNext()) {
            for (String part : AppUtils.split((String) iterator.next(), SourceFilter.separator)) {
                distinct.add(part);
            }
        }
        SortKeySelector comparator = new SortKeySelector(27);
        return s_2.N0(distinct, new DispatchComparator(comparator, 14));
    }

    public static Object delayOnIo(long milliseconds, kotlin.coroutines.Continuation continuation) {
        // When the IO block suspends, the suspended marker is passed up so the caller suspends
        // too; otherwise the block's value is discarded and y_2.a is returned.
        Object whenOnIo = BuildersKt.withContext(
                Dispatchers.getIO(),
                new ExploreCachedBooksLoader(milliseconds, 4),
                continuation
        );
        return whenOnIo == CoroutineSingletons.COROUTINE_SUSPENDED
                ? whenOnIo
                : y_2.a;
    }

    public static String findExploreUrl(String title, String currentUrl, List exploreKinds) {
        exploreKinds.getClass();
        title.getClass();
        currentUrl.getClass();
        Object exactKind = null;
        // First pass: an entry matching both title and currentUrl keeps the current choice.
        // Example: kinds (A,u1) and (A,u2) with title A and currentUrl u2 return u2; with
        // currentUrl u9 the second pass returns u1, the first A entry whose URL is non-null and
        // not flagged by ws.l_2.m0.
        Iterator iterator = exploreKinds.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ExploreKind kind = (ExploreKind) element;
            if (Intrinsics.areEqual(kind.getTitle(), title) && Intrinsics.areEqual(kind.getUrl(), currentUrl)) {
                exactKind = element;
                break;
            }
        }

        ExploreKind exactMatch = (ExploreKind) exactKind;
        if (exactMatch != null) {
            String exactUrl = exactMatch.getUrl();
            if (exactUrl != null) {
                return exactUrl;
            }
        }

        String fallbackUrl = null;
        iterator = exploreKinds.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ExploreKind kind = (ExploreKind) element;
            if (!Intrinsics.areEqual(kind.getTitle(), title)) {
                continue;
            }

            String exactUrl = kind.getUrl();
            if (exactUrl == null || ws.l_2.m0(exactUrl)) {
                continue;
            }

            fallbackUrl = exactUrl;
            break;
        }

        // With no usable entry for the title, the caller's URL comes back unchanged.
        return fallbackUrl == null ? currentUrl : fallbackUrl;
    }

    public static ArrayList filterValidKinds(List exploreKinds) {
        exploreKinds.getClass();
        ArrayList visibleKinds = new ArrayList();
        for (Object item : exploreKinds) {
            ExploreKind kind = (ExploreKind) item;
            String destination = kind.getUrl();
            // Entries are dropped when the URL is null or flagged by ws.l_2.m0, or when ws.s_2.V
            // flags the title against "ERROR:".
            if (destination != null && !ws.l_2.m0(destination)
                    && !ws.s_2.V(kind.getTitle(), "ERROR:", false)) {
                visibleKinds.add(item);
            }
        }

        // Duplicates are judged on the (title, url) pair, so (Hot,u) twice keeps one while (Hot,v)
        // stays; the first occurrence and the list order are kept.
        HashSet seenKinds = new HashSet();
        ArrayList uniqueKinds = new ArrayList();
        for (Object item : visibleKinds) {
            ExploreKind kind = (ExploreKind) item;
            String title = kind.getTitle();
            String url = kind.getUrl();
            if (seenKinds.add(new Pair(title, url))) {
                uniqueKinds.add(item);
            }
        }
        return uniqueKinds;
    }
}
