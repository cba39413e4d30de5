/*
 * Static helpers that maintain book and RSS source records: they renumber custom sort orders,
 * delete a source's rows and cached data by its URL key, and check hosts against a lazily built
 * set. Each delete runs database blocks through ie.a_2.s keyed by the same string, and most entry
 * points then drop in-memory source variables through CacheManager. deleteByKind and clearKindData
 * take the book path for kind 0, the RSS path for kind 1, and ignore any other kind.
 */
package app.source;

import app.export.KeyDeleteBlock;

import app.core.BookSourceDao;
import app.core.SourceKeyBlock;
import app.core.RssKeyBlock;
import app.core.SourceQueryBlock;

import app.parse.UrlUtils;

import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.help.CacheManager;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import kp.s_2;

import config.SourceSettings;

import u8.t_2;

import ws.l_2;


import app.data.AppContext;

public abstract class BookSourceManager {

    public static final Lazy knownHosts = kotlin.LazyKt.lazy(new app.reader.ReaderInitSupplier(16));
    /** Read by callers to make sure the class is initialised. */
    public static final Lazy INSTANCE = knownHosts;

    public static void resetCustomOrder() {
        // Renumbering is forced when orders leave the range -99999 to 99999, for example a max of
        // 100000; the min is only queried when the max is in range. Otherwise query block 24
        // decides, and a false result returns with nothing changed.
        int max = ((BookSourceDao) AppContext.getDb().getBookSourceDao()).maxCustomOrder();
        if (max > 99999 || ((BookSourceDao) AppContext.getDb().getBookSourceDao()).minCustomOrder() < -99999) {
            // need reset
        } else {
            if (!((Boolean) ie.a_2.s(((BookSourceDao) AppContext.getDb().getBookSourceDao()).db, true, false, new SourceQueryBlock(24)))) {
                return;
            }
        }

        List sources = (List) ie.a_2.s(((BookSourceDao) AppContext.getDb().getBookSourceDao()).db, true, false, new SourceQueryBlock(15));
        int i = 0;
        // Orders are rewritten as 0, 1, 2 and so on in the order query block 15 returns, then
        // saved in one update. The negative check only trips once the counter overflows, and it
        // ends the loop by throwing.
        for (Object obj : sources) {
            int i2 = i + 1;
            if (i < 0) {
                jg.b_2.Q();
                throw null;
            }
            ((BookSourcePart) obj).setCustomOrder(i);
            i = i2;
        }
        ((BookSourceDao) AppContext.getDb().getBookSourceDao()).updateOrders(sources);
    }

    public static void removeSourceCaches(String str) {
        // A null key throws NullPointerException here, before any delete runs.
        str.getClass();
        deleteSourceData(str);
        CacheManager.INSTANCE.clearSourceVariablesMemory();
    }

    public static void deleteSourceData(String key) {
        ie.a_2.s(((BookSourceDao) AppContext.getDb().getBookSourceDao()).db, false, true, new KeyDeleteBlock(key, 23));
        ie.a_2.s(((t_2) AppContext.getDb().getSourceCacheDao().db), false, true, new KeyDeleteBlock(key, 29));
        // Unlike the RSS path, book deletion also drops the stored settings for the key.
        SourceSettings.remove(key);
    }

    public static void deleteRssSourceData(String key) {
        ie.a_2.s(((t_2) AppContext.getDb().getRssSourceDao().db), false, true, new RssKeyBlock(key, 13));
        ie.a_2.s(((t_2) AppContext.getDb().getRssEntryDao().db), false, true, new RssKeyBlock(key, 10));
        ie.a_2.s(((t_2) AppContext.getDb().getSourceCacheDao().db), false, true, new KeyDeleteBlock(key, 29));
    }

    public static void deleteSources(List sources) {
        // SourceRunnable kind 1 casts every element to RssSource, so this list must hold RSS
        // sources.
        AppContext.getDb().n(new SourceRunnable(1, sources));
        CacheManager.INSTANCE.clearSourceVariablesMemory();
    }

    public static void deleteByKind(int kind, String key) {
        key.getClass();
        switch (kind) {
            case 0:
                removeSourceCaches(key);
                break;
            case 1:
                deleteRssSourceData(key);
                CacheManager.INSTANCE.clearSourceVariablesMemory();
                break;
            default:
                break;
        }
    }

    public static void clearKindData(int kind, String key) {
        key.getClass();
        switch (kind) {
            case 0:
                ie.a_2.s(((BookSourceDao) AppContext.getDb().getBookSourceDao()).db, false, true, new SourceKeyBlock(0, key, false));
                break;
            case 1:
                ie.a_2.s(((t_2) AppContext.getDb().getRssSourceDao().db), false, true, new RssKeyBlock(key, 12));
                break;
        }
    }

    public static boolean isKnownHost(String host) {
        Lazy lazy = knownHosts;
        // An empty set answers false before any URL parsing. The key compared is the
        // second-to-last part, a dot, and the part s_2.u0 returns, so at least three parts are
        // needed; any exception while parsing also yields false.
        if (((Set) lazy.getValue()).isEmpty()) return false;
        if (host == null) return false;
        String fullHost = UrlUtils.getBaseUrl(host);
        if (fullHost == null) return false;
        try {
            List parts = l_2.E0(fullHost, new String[]{"//", "."}, 0, 6);
            if (parts.size() <= 2) return false;
            Object second = parts.get(parts.size() - 2);
            Object last = s_2.u0(parts);
            String match = second + "." + last;
            return ((Set) lazy.getValue()).contains(match);
        } catch (Throwable t) {
            // ignore
        }
        return false;
    }
}
