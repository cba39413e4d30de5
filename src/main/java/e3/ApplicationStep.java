/*
 * Packs many unrelated one-argument callbacks into one Function1, with the constructor's integer
 * choosing which branch invoke runs. Some branches clear pending measure or layout flags on
 * attached layout nodes. Others return served.InJar.lambda for a fixed name, pick a layout mode
 * from the device's leanback feature, or run a database query through a ScopeReceiver and map the
 * cursor rows. The object holds no state beyond that selector, so one instance always runs the
 * same branch.
 */
package e3;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import com.raldabex.ScriptBindings;
import com.raldabex.rhino.RhinoScriptEngine;

import d2.Scope;
import app.nostr.sync.LayoutMode;
import app.nostr.sync.TvDetector;
import app.compose.view.Factory;
import app.compose.view.Keys;
import f9.RowCursor;
import f9.ScopeReceiver;
import io.ktor.server.application.Application;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.PluginBuilder;
import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.ApplicationEnvironmentBuilderKt;
import io.ktor.server.engine.EmbeddedServer;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.engine.EnvironmentUtilsJvmKt;
import io.ktor.server.engine.ShutDownUrl;
import io.ktor.server.engine.internal.AutoReloadUtilsKt;

import java.security.KeyStore;
import java.util.ArrayList;

import filter.SourceFilter;
import kotlin.Unit;
import ui.owner.ComposeOwner;
import app.autotask.AutoTaskRule;
import t1.LocalKey;
import t1.LocalReader;
import kotlin.jvm.functions.Function1;
import z2.Item;

public final class ApplicationStep implements Function1 {
    /**
     * Selects the branch of invoke: values 0 to 28 each have a case, and any other value falls to
     * the default books query.
     */
    public final int kind;

    public ApplicationStep(int i) {
        this.kind = i;
    }

    /**
     * Side-effect-only branches return Unit. The argument's expected type depends on kind, and an
     * argument of another type fails at the cast with ClassCastException.
     */
    @Override // yp.Callback
    public final Object invoke(Object obj) {
        // Shared fallback result for the query branches; it stays 0 when a query's cursor yields
        // no row.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Clears the pending-measure flag only for nodes still attached, so detached nodes are
            // left untouched.
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.setMeasurePending(false);
                }
                return unit;
            case 1:
                // Clears pending layout only on attached nodes, the same work that case 2 does.
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.isAttached()) {
                    layoutNode2.setLayoutPending(false);
                }
                return unit;
            case 2:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.isAttached()) {
                    layoutNode3.setLayoutPending(false);
                }
                return unit;
            case 3:
                // Negates isDetached, so an object counts as live until it reports itself
                // detached.
                return Boolean.valueOf(!((Detachable) obj).isDetached());
            case 4:
                // Cases 4 to 14 each ignore the argument and return served.InJar.lambda for a
                // fixed name string.
                return served.InJar.lambda("ApplicationEnvironmentBuilderKt.a");
            case 5:
                return served.InJar.lambda("EmbeddedServer.d");
            case 6:
                return served.InJar.lambda("EmbeddedServerKt.c");
            case 7:
                return served.InJar.lambda("EmbeddedServerKt.l");
            case 8:
                return served.InJar.lambda("EmbeddedServerKt.a");
            case 9:
                return served.InJar.lambda("EmbeddedServerKt.i");
            case 10:
                return served.InJar.lambda("EmbeddedServerKt.h");
            case 11:
                return served.InJar.lambda("EmbeddedServerKt.j");
            case 12:
                return served.InJar.lambda("EnvironmentUtilsJvmKt.b");
            case 13:
                return served.InJar.lambda("ShutDownUrl.a");
            case 14:
                return served.InJar.lambda("ShutDownUrl.Config.a");
            case 15:
                // Tests the string with SourceFilter.PATTERN; an argument that is not a String
                // fails at the cast.
                return SourceFilter.PATTERN.matches((String) obj);
            case 16:
                Item item = (Item) obj;
                // Accepts every item, since the result is true whatever the item holds.
                return Boolean.valueOf(!false);
            case 17:
                Scope scope = (Scope) obj;
                // Reads the Android Context stored in the scope under Keys.CONTEXT. The result is
                // LayoutMode.NORMAL unless the package manager reports leanback, in which case it
                // is TvDetector.TV_MODE.
                LocalKey contextKey = Keys.CONTEXT;
                Object mode;
                // TV devices declare the leanback feature
                if (!((Context) LocalReader.read(scope, contextKey)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    mode = LayoutMode.NORMAL;
                } else {
                    mode = TvDetector.TV_MODE;
                }
                return mode;
            case 18:
                ((Long) obj).longValue();
                return unit;
            case 19:
                ComposeOwner composeOwner = (ComposeOwner) obj;
                Class composeViewClass = AndroidComposeView.E1;
                // Returns TRUE for every owner passed in.
                return Boolean.TRUE;
            case 20:
                return l3.Converters.convert((l3.Source) obj);
            case 21:
                // Only casts, so an argument that is not an s3.Holder throws ClassCastException.
                return (s3.Holder) obj;
            case 22:
                return Factory.create(obj);
            case 23:
                return RhinoScriptEngine.a((ScriptBindings) obj);
            case 24:
                return served.InJar.lambda("AutoReloadUtilsKt.a");
            case 25:
                return served.InJar.lambda("AutoReloadUtilsKt.c");
            case 26:
                return served.InJar.lambda("AutoReloadUtilsKt.b");
            case 27:
                ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                // Loads every auto task rule sorted by sortOrder, then id. The getter indexes
                // below follow the select-list order, so adding or reordering a column means
                // changing both together.
                RowCursor query = scopeReceiver.query("select `auto_task_rules`.`id` AS `id`, `auto_task_rules`.`name` AS `name`, `auto_task_rules`.`enable` AS `enable`, `auto_task_rules`.`cron` AS `cron`, `auto_task_rules`.`loginUrl` AS `loginUrl`, `auto_task_rules`.`loginUi` AS `loginUi`, `auto_task_rules`.`loginCheckJs` AS `loginCheckJs`, `auto_task_rules`.`comment` AS `comment`, `auto_task_rules`.`script` AS `script`, `auto_task_rules`.`header` AS `header`, `auto_task_rules`.`jsLib` AS `jsLib`, `auto_task_rules`.`concurrentRate` AS `concurrentRate`, `auto_task_rules`.`enabledCookieJar` AS `enabledCookieJar`, `auto_task_rules`.`lastRunAt` AS `lastRunAt`, `auto_task_rules`.`lastResult` AS `lastResult`, `auto_task_rules`.`lastError` AS `lastError`, `auto_task_rules`.`lastLog` AS `lastLog`, `auto_task_rules`.`sortOrder` AS `sortOrder` from auto_task_rules order by sortOrder, id");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (query.moveToNext()) {
                        // Columns 2 (enable) and 12 (enabledCookieJar) become booleans through a
                        // non-zero test, so 1 gives true and 0 gives false. Nullable text columns
                        // go through isNull so SQL NULL becomes Java null, while id, name, script,
                        // lastRunAt and sortOrder are read without that check.
                        arrayList.add(new AutoTaskRule(query.getString(0), query.getString(1), ((int) query.getLong(2)) != 0, query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6), query.isNull(7) ? null : query.getString(7), query.getString(8), query.isNull(9) ? null : query.getString(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11), ((int) query.getLong(12)) != 0, query.getLong(13), query.isNull(14) ? null : query.getString(14), query.isNull(15) ? null : query.getString(15), query.isNull(16) ? null : query.getString(16), (int) query.getLong(17)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 28:
                ScopeReceiver scopeReceiver2 = (ScopeReceiver) obj;
                // ifnull turns an empty table's NULL max into -1, so an empty table gives -1
                // rather than the 0 fallback. Rows with sortOrder 2 and 5 give 5.
                RowCursor query2 = scopeReceiver2.query("select ifnull(max(sortOrder), -1) from auto_task_rules");
                try {
                    if (query2.moveToNext()) {
                        i = (int) query2.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    query2.close();
                }
            default:
                ScopeReceiver scopeReceiver3 = (ScopeReceiver) obj;
                // Smallest book order; the result is 0 only when the cursor yields no row.
                RowCursor query3 = scopeReceiver3.query("select min(`order`) from books");
                try {
                    if (query3.moveToNext()) {
                        i = (int) query3.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    // Closes the cursor whether or not reading the value throws.
                    query3.close();
                }
        }
    }
}
