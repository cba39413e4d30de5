/*
 * Bundles thirty unrelated one-argument bodies: indexes 0 to 28 each have their own case, and any
 * other index takes the default. Some configure picker options in place and return Unit, some are
 * predicates returning Boolean, some build strings, lists or maps, and several just return
 * served.InJar.lambda for a fixed key. Apart from caseIndex, no instance state is kept, so one
 * object can be reused freely.
 */
package app.reader.text;

import io.ktor.events.EventDefinition;
import io.ktor.events.Events;
import io.ktor.http.CookieDateParser;
import io.ktor.http.CookieKt;
import io.ktor.server.application.PluginBuilder;
import io.ktor.server.routing.IgnoreTrailingSlashKt;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingPath;
import io.ktor.server.routing.RoutingPathSegment;
import io.ktor.server.routing.RoutingResolveResult;
import io.ktor.server.routing.RoutingResolveTrace;
import io.ktor.server.routing.RoutingRoot;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.rule.ExploreKind;
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity;

import app.data.converters.LinkMark;
import app.data.converters.LinkStyles;
import app.data.converters.StyledRange;
import app.data.converters.TextStyleSpec;
import app.parse.SafDocument;
import app.ui.dispatch.PickerOptions;

import collections.CollectionUtils;
import dialogs.ImportDialog;
import errors.Failures;
import formatting.TextJoin;
import kotlin.jvm.functions.Function1;
import logging.LogEntry;
import maps.MapUtils;
import pages.DirectoryPage;
import kotlin.reflect.KProperty;
import resources.EntryPaths;
import resources.ResourceEntry;
import resources.ResourceRoots;
import kotlin.Pair;
import kotlin.Unit;
import scopes.ScopeReceiver;
import semantics.PropertyReceiver;
import semantics.SemanticsKeys;
import kotlin.text.MatchResult;
import strings.StringMatcher;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Path;

/**
 * Single-argument function whose body is selected by {@link #caseIndex}.
 */
public final class SwitchedFunction implements Function1 {

    /**
     * Fixed at construction; an index with no case of its own falls to the default branch.
     */
    public final int caseIndex;

    public SwitchedFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only cases 15 and 16 set this, and only one case runs per call, so sharing the variable
        // is harmless.
        boolean matched = false;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            // Rejects a null string, then returns a new counter at zero, so every call gets its
            // own counter.
            case 0:
                ((String) obj).getClass();
                return new AtomicInteger(0);
            // Cases 1 and 2 configure identically: mode 1 with extensions limited to txt and json.
            case 1:
                PickerOptions options = (PickerOptions) obj;
                int typeCode = TxtTocRuleActivity.typeCode;
                options.getClass();
                options.mode = 1;
                options.allowExtensions = new String[]{"txt", "json"};
                return unit;
            case 2:
                PickerOptions dialogOptions = (PickerOptions) obj;
                KProperty[] dialogProperties = ImportDialog.delegatedProperties;
                dialogOptions.getClass();
                dialogOptions.mode = 1;
                dialogOptions.allowExtensions = new String[]{"txt", "json"};
                return unit;
            // Only the cast runs here, so an argument of another type still throws
            // ClassCastException.
            case 3:
                ScopeReceiver scope = (ScopeReceiver) obj;
                return unit;
            // For a link whose styles set any one of four styles, returns the original range plus
            // a second range over the same start and end carrying the base style. For example, a
            // link with only pressedStyle set gets a default-built spec in that second range. Any
            // other item yields a one-element list.
            case 4:
                StyledRange range = (StyledRange) obj;
                Object item = range.item;
                LinkStyles linkStyles = (item instanceof LinkMark) ? ((LinkMark) item).styles() : null;
                if (linkStyles != null && (linkStyles.style != null || linkStyles.focusedStyle != null || linkStyles.hoveredStyle != null || linkStyles.pressedStyle != null)) {
                    Object linkItem = range.item;
                    linkItem.getClass();
                    LinkStyles currentStyles = ((LinkMark) linkItem).styles();
                    TextStyleSpec style = currentStyles != null ? currentStyles.style : null;
                    if (style == null) {
                        // Used when the base style is absent but another link style exists; all
                        // arguments are zero or null apart from the last.
                        style = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                    }
                    return CollectionUtils.listOf(new StyledRange[]{range, new StyledRange(style, range.start, range.end)});
                }
                return CollectionUtils.listOf(new StyledRange[]{range});
            case 5:
                ((PropertyReceiver) obj).set(SemanticsKeys.flagKey, unit);
                return unit;
            // Cases 6 to 14, 25 to 28 and the default ignore the argument and return
            // served.InJar.lambda for a fixed key.
            case 6:
                return served.InJar.lambda("Events.a");
            case 7:
                return served.InJar.lambda("IgnoreTrailingSlashKt.a");
            case 8:
                return served.InJar.lambda("Route.c");
            case 9:
                return served.InJar.lambda("RoutingPath.a");
            case 10:
                return served.InJar.lambda("RoutingPath.Companion.a");
            case 11:
                return served.InJar.lambda("RoutingPath.Companion.b");
            case 12:
                return served.InJar.lambda("RoutingResolveTrace.a");
            case 13:
                return served.InJar.lambda("RoutingResolveTrace.b");
            case 14:
                return served.InJar.lambda("RoutingRoot.d");
            // True only for a non-tree document with lastModified above zero; a tree, or a time of
            // zero or less, gives false.
            case 15:
                SafDocument safDocument = (SafDocument) obj;
                safDocument.getClass();
                if (!safDocument.isTree) {
                    if (safDocument.lastModified > 0) {
                        matched = true;
                    }
                }
                return Boolean.valueOf(matched);
            // True only for a tree whose name exactly equals one fixed folder name; the match is
            // case-sensitive, and a null name throws.
            case 16:
                SafDocument safDocument2 = (SafDocument) obj;
                safDocument2.getClass();
                if (safDocument2.isTree) {
                    if (safDocument2.name.equals("LegadoAudioCache")) {
                        matched = true;
                    }
                }
                return Boolean.valueOf(matched);
            // Sets mode 4 and leaves allowExtensions as it was.
            case 17:
                PickerOptions pageOptions = (PickerOptions) obj;
                KProperty[] pageProperties = DirectoryPage.delegatedProperties;
                pageOptions.getClass();
                pageOptions.mode = 4;
                return unit;
            case 18:
                ExploreKind exploreKind = (ExploreKind) obj;
                exploreKind.getClass();
                return exploreKind.getTitle();
            // getClass throws if getUrl returns null, so this case never returns null.
            case 19:
                ExploreKind exploreKind2 = (ExploreKind) obj;
                exploreKind2.getClass();
                String url = exploreKind2.getUrl();
                url.getClass();
                return url;
            // Builds one log line. When the entry has no label, level ordinals 0 to 3 map to four
            // fixed labels; any other ordinal reaches Failures.unexpectedBranch and yields null.
            case 20:
                LogEntry entry = (LogEntry) obj;
                entry.getClass();
                String label = entry.label;
                if (label == null) {
                    int ordinal = entry.level().ordinal();
                    if (ordinal == 0) {
                        label = "\u9519\u8bef";
                    } else if (ordinal == 1) {
                        label = "HTTP";
                    } else if (ordinal != 2) {
                        if (ordinal != 3) {
                            Failures.unexpectedBranch();
                            return null;
                        }
                        label = "\u4fe1\u606f";
                    } else {
                        label = "\u6e90";
                    }
                }
                // The line starts with the sequence joined by TextJoin, then the timestamp. For
                // example, timestamp 0 and ordinal 1 with no label give "1970-01-01T00:00:00Z
                // [HTTP] " before the message.
                String prefix = TextJoin.join(entry.sequence, "#", " ");
                StringBuilder builder = new StringBuilder(prefix);
                builder.append(Instant.ofEpochMilli(entry.timestamp));
                builder.append(" [");
                builder.append(label);
                builder.append("] ");
                // StringMatcher.replace is given the message, a newline and a space.
                builder.append(StringMatcher.replace(entry.message, '\n', ' '));
                Number httpLogId = entry.httpLogId;
                if (httpLogId != null) {
                    builder.append(" | httpLog #");
                    builder.append(httpLogId.longValue());
                }
                Throwable error = entry.error;
                // Adds the error's simple class name, followed by ": message" only when the
                // localized message is not null.
                if (error != null) {
                    builder.append(" | ");
                    builder.append(error.getClass().getSimpleName());
                    String localizedMessage = error.getLocalizedMessage();
                    if (localizedMessage != null) {
                        builder.append(": ");
                        builder.append(localizedMessage);
                    }
                }
                return builder.toString();
            // Produces a single line such as "- News(id: 7)"; a null id prints as "null", and no
            // space precedes the parenthesis.
            case 21:
                ExploreContainer exploreContainer = (ExploreContainer) obj;
                return "- " + exploreContainer.getDisplayTitle() + "(id: " + exploreContainer.getId() + ")";
            case 22:
                ExploreContainer exploreContainer2 = (ExploreContainer) obj;
                Long id = exploreContainer2.getId();
                // Only style 1 is named list; every other value, 0 included, is named flow.
                String styleName = exploreContainer2.getStyle() == 1 ? "list" : "flow";
                // A null custom title becomes an empty string; every other value is put in the map
                // exactly as returned, nulls included.
                return MapUtils.mapOf(new Pair[]{new Pair("id", id), new Pair("title", exploreContainer2.getDisplayTitle()), new Pair("customTitle", exploreContainer2.getCustomTitle() == null ? "" : exploreContainer2.getCustomTitle()), new Pair("sourceUrl", exploreContainer2.getSourceUrl()), new Pair("sourceName", exploreContainer2.getSourceName()), new Pair("kindTitle", exploreContainer2.getKindTitle()), new Pair("kindUrl", exploreContainer2.getKindUrl()), new Pair("kindTitles", exploreContainer2.getKindTitles()), new Pair("kindUrls", exploreContainer2.getKindUrls()), new Pair("style", exploreContainer2.getStyle()), new Pair("styleName", styleName), new Pair("listCount", exploreContainer2.getListCount()), new Pair("enabled", exploreContainer2.getEnabled()), new Pair("groupName", exploreContainer2.getGroupName()), new Pair("sortOrder", exploreContainer2.getSortOrder())});
            case 23:
                ResourceEntry resourceEntry = (ResourceEntry) obj;
                resourceEntry.getClass();
                Path path = ResourceRoots.ROOT;
                // The entry must be non-null; its entryPath alone decides the result.
                return EntryPaths.toPath(resourceEntry.entryPath);
            // Accepts every non-null entry; a null one throws NullPointerException.
            case 24:
                ((ResourceEntry) obj).getClass();
                return Boolean.TRUE;
            case 25:
                return served.InJar.lambda("CookieDateParser.e");
            case 26:
                return served.InJar.lambda("CookieDateParser.c");
            case 27:
                return served.InJar.lambda("CookieDateParser.i");
            case 28:
                return served.InJar.lambda("CookieDateParser.h");
            default:
                return served.InJar.lambda("CookieKt.b");
        }
    }
}
