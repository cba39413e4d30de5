/*
 * Implements a set of MCP tool calls against app data: book sources, HTTP and internal logs, HTTP
 * log recording, per-domain cookies, discover containers, cron tasks and online TTS engines. One
 * class serves every tool, and the `index` given at construction picks the branch. `invoke` builds
 * a fresh instance for the same index, stores the incoming request on it and runs `invokeSuspend`
 * straight away with `Unit`. That method never suspends, so the `CallToolResult` comes back
 * directly. Each branch reads its arguments from the request's JSON object and checks them before
 * calling DAOs or singletons, then formats a text result. Any `Exception` inside a branch becomes
 * an error result carrying the exception's localized message, or its `toString()` when that
 * message is null.
 */
package app.mcp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.JsonMapper;

import app.data.AppContext;

import app.changesource.ErrorCallback;

import collections.CollectionUtils;
import collections.EmptyLists;
import kotlin.sequences.Sequence;
import collections.ListUtils;
import collections.MapUtils;

import config.DebugConfig;

import kotlin.Pair;
import core.ExceptionUtils;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.core.BookSourceDao;
import app.core.DatabaseQuery;
import app.core.TtsHelper;
import app.core.TtsInvoker;

import database.DatabaseHandle;

import app.sidesheet.SideSheetHelper;

import app.callback.MultiLambda;

import kotlin.jvm.functions.Function3;

import app.parse.GsonProvider;

import intrinsics.ObjectsUtils;

import io.legado.app.api.ReturnData;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.help.CacheManager;
import io.legado.app.help.http.CookieStore;
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequest;
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import app.reader.text.SwitchedFunction;

import lists.ListBuilders;

import logging.ErrorLogger;
import core.EntryType;

import app.delegate.ClampUtils;

import app.autotask.AutoTaskRule;
import app.autotask.CronTaskManager;
import model.HttpLogEntry;
import app.autotask.HttpLogStore;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.TransformingSequence;
import sequences.Sequences;

import app.source.SourceRunnable;

import text.NumberParsing;
import text.StringUtils;

/** MCP tool handlers; {@code index} selects which tool this lambda runs. */
public final class ToolCallHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Written by `invoke` just before `invokeSuspend` runs, and read by every branch. It stays
     * null on an instance whose `invokeSuspend` is reached without going through `invoke`.
     */
    public CallToolRequest request;
    /**
     * Chooses the tool branch in `invokeSuspend`. Values 0 to 16 have their own branches, and any
     * other value reaches the `default` branch, which lists TTS engines.
     */
    public final int index;

    /**
     * The first argument is ignored, the second must be a `CallToolRequest` and the third a
     * `Continuation`; a wrong type fails with `ClassCastException` before any handler runs. The
     * work happens on a new instance, so each call has its own `request` field and never
     * overwrites the field of the instance the caller holds.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Continuation continuation = (Continuation) c;
        ToolCallHandler lambda;
        // Indexes 0 to 16 are copied as they are. Every other index becomes 17, which also lands
        // in the `default` branch, so the chosen tool does not change.
        switch (index) {
            case 0: lambda = new ToolCallHandler(3, continuation, 0); break;
            case 1: lambda = new ToolCallHandler(3, continuation, 1); break;
            case 2: lambda = new ToolCallHandler(3, continuation, 2); break;
            case 3: lambda = new ToolCallHandler(3, continuation, 3); break;
            case 4: lambda = new ToolCallHandler(3, continuation, 4); break;
            case 5: lambda = new ToolCallHandler(3, continuation, 5); break;
            case 6: lambda = new ToolCallHandler(3, continuation, 6); break;
            case 7: lambda = new ToolCallHandler(3, continuation, 7); break;
            case 8: lambda = new ToolCallHandler(3, continuation, 8); break;
            case 9: lambda = new ToolCallHandler(3, continuation, 9); break;
            case 10: lambda = new ToolCallHandler(3, continuation, 10); break;
            case 11: lambda = new ToolCallHandler(3, continuation, 11); break;
            case 12: lambda = new ToolCallHandler(3, continuation, 12); break;
            case 13: lambda = new ToolCallHandler(3, continuation, 13); break;
            case 14: lambda = new ToolCallHandler(3, continuation, 14); break;
            case 15: lambda = new ToolCallHandler(3, continuation, 15); break;
            case 16: lambda = new ToolCallHandler(3, continuation, 16); break;
            default: lambda = new ToolCallHandler(3, continuation, 17); break;
        }
        // This must happen before `invokeSuspend`, because every branch starts by reading
        // `this.request`.
        lambda.request = (CallToolRequest) b;
        // `Unit` stands for a successful resume, so the `throwOnFailure` call at the top of each
        // branch lets execution continue.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * `i` is passed on to `SuspendLambda` together with the continuation; `invoke` always passes
     * 3, which matches the three parameters of `Function3`.
     */
    public ToolCallHandler(int i, Continuation c, int index) {
        super(i, c);
        this.index = index;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Indexes 0 to 3 and the `default` case are handled inline here. Indexes 4 to 16 each go
        // to a private method that follows the same pattern: throwOnFailure, then argument checks,
        // then the work, then a text or error result.
        switch (this.index) {
            case 0: {
                CallToolRequest r = this.request;
                // This sits outside the `try`, so a failed resume result is rethrown to the caller
                // instead of being turned into an error result.
                ExceptionUtils.throwOnFailure(result);
                try {
                    kotlinx.serialization.json.JsonObject arguments = r.getArguments();
                    // `urls` stays null when the request has no arguments or no `urls` key, and
                    // becomes the shared empty list below. A missing key therefore leads to the
                    // same error as an empty array.
                    List urls = null;
                    if (arguments != null) {
                        kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) arguments.get("urls");
                        if (value != null) {
                            // A `urls` value that is not a JSON array throws here. The catch below
                            // turns that into an error result.
                            JsonArray array = JsonElementKt.getJsonArray(value);
                            ArrayList contents = new ArrayList<>();
                            for (kotlinx.serialization.json.JsonElement item : (List<kotlinx.serialization.json.JsonElement>) array) {
                                JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(item);
                                // Elements that are JSON null are skipped. Other primitives
                                // contribute their content as text, so a number like 5 becomes
                                // "5". An object or array element makes `getJsonPrimitive` throw.
                                String s = primitive instanceof JsonNull ? null : primitive.getContent();
                                if (s != null) {
                                    contents.add(s);
                                }
                            }
                            // Empty strings are removed in a second pass. For example `["a", "",
                            // null]` ends up as `["a"]`, and `["", null]` ends up empty and is
                            // rejected just below.
                            ArrayList nonEmpty = new ArrayList<>();
                            urls = nonEmpty;
                            for (Object s : contents) {
                                if (((String) s).length() > 0) {
                                    nonEmpty.add(s);
                                }
                            }
                        }
                    }
                    if (urls == null) {
                        urls = EmptyLists.INSTANCE;
                    }
                    if (urls.isEmpty()) return ToolArgs.error("参数urls不能为空");
                    // `collectionSizeOrDefault` presizes the list to the number of URLs.
                    List<BookSource> sources = new ArrayList<>(ListUtils.collectionSizeOrDefault(urls, 10));
                    for (String url : (List<String>) urls) {
                        // Only the URL, the first constructor argument, comes from the request.
                        // The remaining arguments are fixed defaults, so these objects serve only
                        // to identify sources by URL for the `SourceRunnable` below.
                        sources.add(new BookSource(url, null, null, 0, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0L, 0L, 0, null, null, null, null, null, null, null, null, false, false, null, null, -2, 1, null));
                    }
                    // The whole list goes to a single `runInTransaction` call instead of one call
                    // per URL.
                    AppContext.get().runInTransaction(new SourceRunnable(0, sources));
                    // Runs only after the transaction call returns without throwing, so the cache
                    // of source variables is cleared after the database work.
                    CacheManager.INSTANCE.clearSourceVariablesMemory();
                    // The count is the size of the filtered URL list. A URL given twice is counted
                    // twice, and a URL with no matching source is still counted.
                    return ToolArgs.text("\u5df2\u5220\u9664 " + urls.size() + " \u4e2a\u4e66\u6e90");
                } catch (Exception exception) {
                    String msg = exception.getLocalizedMessage();
                    return ToolArgs.error(msg != null ? msg : exception.toString());
                }
            }
            case 1: {
                CallToolRequest r = this.request;
                ExceptionUtils.throwOnFailure(result);
                try {
                    // `limit` is optional and defaults to 50, with no clamping here. It is passed
                    // as a single-element string list under `limit`, the query-parameter shape
                    // that `JsonMapper.getHttpLogs` receives.
                    Integer limit = ToolArgs.getInteger(r.getArguments(), "limit");
                    Map params = Collections.singletonMap("limit", ListBuilders.listOfOne(String.valueOf(limit != null ? limit.intValue() : 50)));
                    Map mapUnwrap = (Map) ToolArgs.unwrap(JsonMapper.getHttpLogs(params));
                    // The map must hold a `recording` Boolean and a `logs` list. A missing
                    // `recording` fails on unboxing with `NullPointerException`, which the catch
                    // turns into an error result.
                    boolean recording = (Boolean) mapUnwrap.get("recording");
                    Iterable entries = (List) mapUnwrap.get("logs");
                    StringBuilder sb = new StringBuilder();
                    ArrayList lines = new ArrayList<>(ListUtils.collectionSizeOrDefault(entries, 10));
                    for (Object item : entries) {
                        Map map = (Map) item;
                        Object obj = map.get("id");
                        Object obj2 = map.get("time");
                        lines.add("#" + obj + " " + Instant.ofEpochMilli((Long) obj2) + " " + map.get("method") + " " + map.get("url") + " \u2192 " + map.get("statusCode") + " " + map.get("duration") + "ms" + (map.get("error") != null ? " | " + map.get("error") : ""));
                    }
                    // The heading depends on whether recording is on. The entries are listed
                    // either way, so with recording off the older entries that are still stored
                    // are shown.
                    if (recording) {
                        sb.append("\u6700\u65b0 " + lines.size() + " \u6761(\u5185\u5b58\u4e0a\u9650 50):");
                    } else {
                        sb.append("\u300c\u8bb0\u5f55HTTP\u65e5\u5fd7\u300d\u5f00\u5173\u672a\u5f00\u542f(\u53ef\u7528 set_http_log_recording \u5f00\u542f),\u4ee5\u4e0b\u4e3a\u5f00\u5173\u5173\u95ed\u524d\u7684\u6b8b\u7559\u8bb0\u5f55:");
                    }
                    // An empty log gives a placeholder line instead of an empty body.
                    sb.append("\n" + (!lines.isEmpty() ? CollectionUtils.joinToString(lines, "\n", null, null, null, 62) : "(\u7a7a)"));
                    return ToolArgs.text(sb.toString());
                } catch (Exception exception) {
                    String msg = exception.getLocalizedMessage();
                    return ToolArgs.error(msg != null ? msg : exception.toString());
                }
            }
            case 2: {
                CallToolRequest r = this.request;
                ExceptionUtils.throwOnFailure(result);
                try {
                    // `id` is required as an integer. When it is missing or not an integer, the
                    // fixed error message is returned before any lookup.
                    Integer intArg = ToolArgs.getInteger(r.getArguments(), "id");
                    if (intArg == null) return ToolArgs.error("参数id不能为空");
                    ReturnData res;
                    // The integer goes back into a string query-parameter map and is parsed again
                    // below, in the same form a query-string lookup takes. For example 42 becomes
                    // "42" and then `42L`.
                    Map map = Collections.singletonMap("id", ListBuilders.listOfOne(String.valueOf(intArg.intValue())));
                    ReturnData returnData = new ReturnData();
                    List list = (List) map.get("id");
                    String str;
                    Long longOrNull;
                    // All three checks pass for any id that came through the check above. If one
                    // fails, the same missing-id message is stored in `returnData`.
                    if (list != null && (str = (String) CollectionUtils.firstOrNull(list)) != null
                            && (longOrNull = NumberParsing.toLongOrNull(10, str)) != null) {
                        long logId = longOrNull;
                        HttpLogEntry entry = HttpLogStore.INSTANCE.getById(logId);
                        // An id that is not in `HttpLogStore` gives an error message that includes
                        // the id. Otherwise the entry becomes the data of the result.
                        res = entry == null ? returnData.setErrorMsg("\u672a\u627e\u5230 HTTP \u8bb0\u5f55 #" + logId) : returnData.setData(entry);
                    } else {
                        res = returnData.setErrorMsg("参数id不能为空");
                    }
                    // `unwrap` yields the stored entry, and a `ReturnData` carrying only an error
                    // message does not reach the formatting below.
                    HttpLogEntry entry2 = (HttpLogEntry) ToolArgs.unwrap(res);
                    // The output starts with the id, method and URL line, then status, duration
                    // and ISO time, a blank line, and the request headers under their own heading.
                    ArrayList lines = ListBuilders.arrayListOf(new String[]{"#" + entry2.id + " " + entry2.method + " " + entry2.url, "status: " + entry2.statusCode + "  duration: " + entry2.durationMs + "ms  time: " + Instant.ofEpochMilli(entry2.time), "", "-- \u8bf7\u6c42\u5934 --", entry2.requestHeaders});
                    // The request body section is added only when the body is non-empty. Each body
                    // is cut to 100000 characters on its own.
                    if (entry2.requestBody.length() > 0) {
                        CollectionUtils.addAll(lines, ListBuilders.listOf(new String[]{"", "-- \u8bf7\u6c42\u4f53 --", JsonUtils.truncate(100000, entry2.requestBody)}));
                    }
                    // The response headers section is always present; the response body and error
                    // sections below are added only when their text is non-empty.
                    CollectionUtils.addAll(lines, ListBuilders.listOf(new String[]{"", "-- \u54cd\u5e94\u5934 --", entry2.responseHeaders}));
                    if (entry2.responseBody.length() > 0) {
                        CollectionUtils.addAll(lines, ListBuilders.listOf(new String[]{"", "-- \u54cd\u5e94\u4f53 --", JsonUtils.truncate(100000, entry2.responseBody)}));
                    }
                    if (entry2.error != null && entry2.error.length() != 0) {
                        CollectionUtils.addAll(lines, ListBuilders.listOf(new String[]{"", "-- \u9519\u8bef --", entry2.error}));
                    }
                    // The joined text has no overall length cap. Only the two body sections are
                    // truncated.
                    return ToolArgs.text(CollectionUtils.joinToString(lines, "\n", null, null, null, 62));
                } catch (Exception exception) {
                    String msg = exception.getLocalizedMessage();
                    return ToolArgs.error(msg != null ? msg : exception.toString());
                }
            }
            case 3: {
                CallToolRequest r = this.request;
                ExceptionUtils.throwOnFailure(result);
                try {
                    String lowerCase;
                    Integer limit = ToolArgs.getInteger(r.getArguments(), "limit");
                    // `limit` defaults to 50 and is clamped to 1 through 300. For example 0
                    // becomes 1 and 1000 becomes 300.
                    int count = ClampUtils.clamp(limit != null ? limit.intValue() : 50, 1, 300);
                    String search = ToolArgs.getString(r.getArguments(), "search");
                    if (search != null) {
                        // `Locale.ROOT` keeps lowercasing independent of the device locale. The
                        // lowercased text is what `ErrorCallback` receives as the search filter.
                        lowerCase = search.toLowerCase(Locale.ROOT);
                    } else {
                        lowerCase = null;
                    }
                    String category = ToolArgs.getString(r.getArguments(), "category");
                    // The category is matched without regard to case, so "HTTP" and "http" are the
                    // same. An empty string means no category filter, as does a missing key, and
                    // any other value returns an error before the log is read.
                    String str = category != null ? category.toLowerCase(Locale.ROOT) : null;
                    EntryType logCategory = null;
                    if (str != null) {
                        switch (str) {
                            case "":
                                logCategory = null;
                                break;
                            case "http":
                                logCategory = EntryType.HTTP;
                                break;
                            case "source":
                                logCategory = EntryType.SOURCE;
                                break;
                            case "error":
                                logCategory = EntryType.ERROR;
                                break;
                            case "info":
                                logCategory = EntryType.INFO;
                                break;
                            default:
                                return ToolArgs.error("参数category必须为 error|http|source|info");
                        }
                    }
                    EntryType category2 = logCategory;
                    List snapshot;
                    // copy the log entries under the logger's lock
                    synchronized (ErrorLogger.INSTANCE) {
                        // The copy is taken while holding the logger's monitor, so the lazy
                        // filtering below runs on a fixed list and outside the lock.
                        snapshot = CollectionUtils.toList(ErrorLogger.entries);
                    }
                    Sequence entries = CollectionUtils.asSequence(snapshot);
                    // Both filters are lazy: the category filter runs first, then the search
                    // filter. `take(count)` stops the pass once `count` matches have been found,
                    // keeping the first matches in snapshot order.
                    FilteringSequence byCategory = new FilteringSequence(entries, true, new MultiLambda(category2, 16));
                    List sequenceOf = Sequences.toList(Sequences.take(new FilteringSequence(byCategory, true, new ErrorCallback(lowerCase, 8)), count));
                    StringBuilder sb = new StringBuilder();
                    // The heading depends on `DebugConfig.enabled`. The entries collected above
                    // are shown in both cases.
                    if (DebugConfig.enabled) {
                        sb.append("\u6700\u65b0 " + sequenceOf.size() + " \u6761(\u5185\u5b58\u4e0a\u9650 300):");
                    } else {
                        sb.append("\u300c\u8bb0\u5f55\u65e5\u5fd7\u300d\u5f00\u5173\u672a\u5f00\u542f,\u975e\u8c03\u8bd5\u8def\u5f84\u7684 java.log \u4e0d\u5165\u5e93;\u4ee5\u4e0b\u4e3a\u5df2\u8bb0\u5f55\u7684\u9519\u8bef\u4e0e\u5185\u90e8\u65e5\u5fd7:");
                    }
                    // Each entry is turned into text by the `SwitchedFunction` transform. An empty
                    // result shows the placeholder text instead.
                    String joined = CollectionUtils.joinToString(sequenceOf, "\n", null, null, new SwitchedFunction(20), 30);
                    sb.append("\n" + (joined.length() == 0 ? "(\u7a7a)" : joined));
                    // Unlike the HTTP log listing, the whole text, heading included, is cut to
                    // 100000 characters.
                    return ToolArgs.text(JsonUtils.truncate(100000, sb.toString()));
                } catch (Exception exception) {
                    String msg = exception.getLocalizedMessage();
                    return ToolArgs.error(msg != null ? msg : exception.toString());
                }
            }
            case 4:
                return setHttpLogRecording(result);
            case 5:
                return getCookie(result);
            case 6:
                return setCookie(result);
            case 7:
                return clearCookie(result);
            case 8:
                return listBookSources(result);
            case 9:
                return getBookSource(result);
            case 10:
                return listDiscoverRules(result);
            case 11:
                return deleteCronTasks(result);
            case 12:
                return getCronTask(result);
            case 13:
                return listCronTasks(result);
            case 14:
                return saveCronTask(result);
            case 15:
                return deleteHttpTts(result);
            case 16:
                return getHttpTts(result);
            default: {
                CallToolRequest r = this.request;
                ExceptionUtils.throwOnFailure(result);
                try {
                    String search = ToolArgs.getString(r.getArguments(), "search");
                    // Loads every `HttpTTS` row through `performBlocking` on the TTS DAO's
                    // database before any filtering. The search is applied in memory afterwards.
                    List data = (List) SideSheetHelper.performBlocking((DatabaseHandle) AppContext.get().httpTtsDao().db, true, false, new DatabaseQuery(21));
                    // An empty table is reported as plain text, not as an error.
                    if (data.isEmpty()) return ToolArgs.text("(App \u5185\u65e0\u5728\u7ebf\u6717\u8bfb\u5f15\u64ce)");
                    ArrayList entries = new ArrayList<>(ListUtils.collectionSizeOrDefault(data, 10));
                    for (HttpTTS httpTTS : (List<HttpTTS>) data) {
                        String contentType = httpTTS.getContentType();
                        // A null content type becomes "", so every map in the JSON output has all
                        // four keys.
                        if (contentType == null) {
                            contentType = "";
                        }
                        entries.add(MapUtils.mapOf(new Pair("id", Long.valueOf(httpTTS.getId())), new Pair("name", httpTTS.getName()), new Pair("url", httpTTS.getUrl()), new Pair("contentType", contentType)));
                    }
                    ArrayList filtered = new ArrayList<>();
                    for (Object obj : entries) {
                        Map map = (Map) obj;
                        // A null or empty `search` keeps every engine. Otherwise a name is kept
                        // when its lowercase form contains the lowercase search text. For example
                        // "Edge" matches the name "MS Edge TTS".
                        if (search != null && search.length() != 0) {
                            String lowerCase = ((String) map.get("name")).toLowerCase(Locale.ROOT);
                            String lowerCase2 = search.toLowerCase(Locale.ROOT);
                            if (StringUtils.contains(lowerCase, lowerCase2, false)) {
                                filtered.add(obj);
                            }
                        } else {
                            filtered.add(obj);
                        }
                    }
                    // The count is taken before truncation, so when the JSON is cut at 100000
                    // characters the stated total can exceed the number of entries visible.
                    return ToolArgs.text("\u5171 " + filtered.size() + " \u6761\n" + JsonUtils.truncate(100000, JsonUtils.gson.toJson(filtered)));
                } catch (Exception exception) {
                    String msg = exception.getLocalizedMessage();
                    return ToolArgs.error(msg != null ? msg : exception.toString());
                }
            }
        }
    }

    private final CallToolResult setHttpLogRecording(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            kotlinx.serialization.json.JsonObject arguments = r.getArguments();
            kotlinx.serialization.json.JsonElement value;
            Boolean boolOrNull;
            // `enabled` must be a JSON primitive that `getBooleanOrNull` accepts. A missing key,
            // an unreadable value or no arguments at all leads to the error below, and the setting
            // is left unchanged.
            if (arguments != null && (value = (kotlinx.serialization.json.JsonElement) arguments.get("enabled")) != null) {
                boolOrNull = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(value));
            } else {
                boolOrNull = null;
            }
            if (boolOrNull == null) return ToolArgs.error("参数enabled必须为布尔值");
            boolean enabled = boolOrNull;
            // The body is built by concatenation, which yields valid JSON because `enabled` is a
            // primitive boolean printed as `true` or `false`. The returned data is not used; the
            // call only has to succeed.
            ToolArgs.unwrap(JsonMapper.setHttpLogRecording("{\"enabled\":" + enabled + "}"));
            return ToolArgs.text("\u300c\u8bb0\u5f55HTTP\u65e5\u5fd7\u300d\u5df2" + (enabled ? "\u5f00\u542f" : "\u5173\u95ed"));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult getCookie(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String url = ToolArgs.getString(r.getArguments(), "url");
            if (url == null) return ToolArgs.error("参数url不能为空");
            // An empty cookie string for the URL gives a fixed reply. Any other cookie text is cut
            // to 100000 characters.
            String cookie = CookieStore.INSTANCE.getCookie(url);
            return ToolArgs.text(cookie.length() == 0 ? "(该域无 cookie)" : JsonUtils.truncate(100000, cookie));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult setCookie(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String url = ToolArgs.getString(r.getArguments(), "url");
            if (url == null) return ToolArgs.error("参数url不能为空");
            String cookieStr = ToolArgs.getString(r.getArguments(), "cookie");
            if (cookieStr == null) return ToolArgs.error("参数cookie不能为空");
            // After `replaceCookie`, the cookie is read again so the reply shows what
            // `CookieStore` now holds for the URL's domain, not the raw input.
            CookieStore.INSTANCE.replaceCookie(url, cookieStr);
            return ToolArgs.text("已写入,该域当前 cookie:\n" + JsonUtils.truncate(100000, CookieStore.INSTANCE.getCookie(url)));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult clearCookie(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String url = ToolArgs.getString(r.getArguments(), "url");
            if (url == null) return ToolArgs.error("参数url不能为空");
            // The reply is the same whether or not the domain had a cookie.
            CookieStore.INSTANCE.removeCookie(url);
            return ToolArgs.text("\u5df2\u6e05\u9664\u8be5\u57df cookie");
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult listBookSources(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String search = ToolArgs.getString(r.getArguments(), "search");
            // Loads every book source. An empty table returns a plain-text reply, and
            // `filterSources` then applies `search`, which may be null.
            List sourcesFlow = ((BookSourceDao) AppContext.get().bookSourceDao()).findAll();
            if (sourcesFlow.isEmpty()) return ToolArgs.text("(App \u5185\u65e0\u4e66\u6e90)");
            ArrayList filtered = JsonUtils.filterSources(search, sourcesFlow);
            return ToolArgs.text("\u5171 " + filtered.size() + " \u6761\n" + JsonUtils.truncate(100000, JsonUtils.gson.toJson(filtered)));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult getBookSource(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String url = ToolArgs.getString(r.getArguments(), "url");
            if (url == null) return ToolArgs.error("参数url不能为空");
            // Looks up the source by exact URL. An unknown URL gives an error result instead of
            // empty output.
            BookSource source = ((BookSourceDao) AppContext.get().bookSourceDao()).findByUrl(url);
            if (source == null) return ToolArgs.error("\u672a\u627e\u5230\u6e90\uff0c\u8bf7\u68c0\u67e5\u4e66\u6e90\u5730\u5740");
            // The source is serialized with the app's `GsonProvider` instance, parsed into a tree,
            // and written out again with `JsonUtils.gson`. The output therefore follows that
            // second instance's formatting. A single record may run to 200000 characters, double
            // the list limit.
            String json = JsonUtils.gson.toJson(JsonParser.parseString(GsonProvider.get().toJson(source)));
            return ToolArgs.text(JsonUtils.truncate(200000, json));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult listDiscoverRules(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String str;
            String search = ToolArgs.getString(r.getArguments(), "search");
            // `search` is trimmed, and a missing or blank value becomes null, which means no text
            // filter. For example "  foo " becomes "foo".
            if (search == null || (str = StringUtils.trim(search).toString()) == null || str.length() <= 0) {
                str = null;
            }
            kotlinx.serialization.json.JsonObject arguments = r.getArguments();
            // `enabled` is optional. When it is null the enabled filter gets no value to compare
            // against.
            Boolean boolOrNull = null;
            if (arguments != null) {
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) arguments.get("enabled");
                if (value != null) {
                    boolOrNull = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(value));
                }
            }
            Sequence all = CollectionUtils.asSequence(AppContext.get().discoverContainerDao().getAll());
            MultiLambda enabledFilter = new MultiLambda(boolOrNull, 17);
            // The enabled filter runs on the raw containers, `SwitchedFunction` maps each
            // survivor, and only then does the search filter run. The search therefore sees the
            // mapped form, and that mapped form is also what gets serialized.
            TransformingSequence mapped = Sequences.map(new FilteringSequence(all, true, enabledFilter), new SwitchedFunction(22));
            ErrorCallback searchFilter = new ErrorCallback(str, 9);
            List containers = Sequences.toList(new FilteringSequence(mapped, true, searchFilter));
            if (containers.isEmpty()) return ToolArgs.text("(App \u5185\u65e0\u5339\u914d\u7684\u53d1\u73b0\u5bb9\u5668)");
            return ToolArgs.text("\u5171 " + containers.size() + " \u6761\n" + JsonUtils.truncate(100000, JsonUtils.gson.toJson(containers)));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult deleteCronTasks(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            kotlinx.serialization.json.JsonObject arguments = r.getArguments();
            // `ids` goes through the same parsing as `urls` in branch 0: JSON nulls and empty
            // strings are dropped, a non-array value throws, and a missing key gives an empty
            // list.
            List ids = null;
            if (arguments != null) {
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) arguments.get("ids");
                if (value != null) {
                    JsonArray array = JsonElementKt.getJsonArray(value);
                    ArrayList contents = new ArrayList<>();
                    for (kotlinx.serialization.json.JsonElement item : (List<kotlinx.serialization.json.JsonElement>) array) {
                        JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(item);
                        String s = primitive instanceof JsonNull ? null : primitive.getContent();
                        if (s != null) {
                            contents.add(s);
                        }
                    }
                    ArrayList nonEmpty = new ArrayList<>();
                    ids = nonEmpty;
                    for (Object s : contents) {
                        if (((String) s).length() > 0) {
                            nonEmpty.add(s);
                        }
                    }
                }
            }
            if (ids == null) {
                ids = EmptyLists.INSTANCE;
            }
            List list = ids;
            if (list.isEmpty()) return ToolArgs.error("参数ids不能为空");
            CronTaskManager cronTaskManager = CronTaskManager.INSTANCE;
            // The list is converted to an array and copied so it can go to the varargs
            // `deleteByIds`.
            String[] array = (String[]) ids.toArray(new String[0]);
            cronTaskManager.deleteByIds(Arrays.copyOf(array, array.length));
            // The reported count is the number of ids sent, whether or not each matched a task.
            return ToolArgs.text("\u5df2\u5220\u9664 " + list.size() + " \u4e2a\u5b9a\u65f6\u4efb\u52a1");
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult getCronTask(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String id = ToolArgs.getString(r.getArguments(), "id");
            if (id == null) return ToolArgs.error("参数id不能为空");
            AutoTaskRule found;
            // A linear scan over every task that keeps the first whose task id equals `id`.
            // `areEqual` also copes with a task whose id is null.
            Iterator it = CronTaskManager.INSTANCE.getAll().iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                AutoTaskRule next = (AutoTaskRule) it.next();
                if (ObjectsUtils.areEqual(next.getTaskId(), id)) {
                    found = next;
                    break;
                }
            }
            AutoTaskRule t = found;
            if (t == null) return ToolArgs.error("\u672a\u627e\u5230\u4efb\u52a1:" + id);
            String json = JsonUtils.gson.toJson(JsonParser.parseString(GsonProvider.get().toJson(t)));
            return ToolArgs.text(JsonUtils.truncate(200000, json));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult listCronTasks(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String search = ToolArgs.getString(r.getArguments(), "search");
            // An empty task list returns plain text before any catalog is built.
            ArrayList tasksFlow = CronTaskManager.INSTANCE.getAll();
            if (tasksFlow.isEmpty()) return ToolArgs.text("(App \u5185\u65e0\u5b9a\u65f6\u4efb\u52a1)");
            ArrayList catalog = new ArrayList<>(ListUtils.collectionSizeOrDefault(tasksFlow, 10));
            for (AutoTaskRule c : (ArrayList<AutoTaskRule>) tasksFlow) {
                // Each task becomes a summary map in which null cron, result and error become "".
                // `lastRunAt` is shown as an ISO instant only when it is above 0; otherwise it is
                // "". For example 0 gives "".
                catalog.add(MapUtils.mapOf(new Pair("id", c.getTaskId()), new Pair("name", c.getRuleName()), new Pair("enable", c.isEnabled()), new Pair("cron", c.getCron() != null ? c.getCron() : ""), new Pair("lastRunAt", c.getLastRunAt() > 0L ? Instant.ofEpochMilli(c.getLastRunAt()).toString() : ""), new Pair("lastResult", c.getLastResult() != null ? c.getLastResult() : ""), new Pair("lastError", c.getLastError() != null ? c.getLastError() : "")));
            }
            ArrayList filtered = new ArrayList<>();
            for (Object obj : catalog) {
                Map map = (Map) obj;
                // As with TTS engines, the search is a substring match on the lowercased name. A
                // null or empty `search` keeps all tasks.
                if (search != null && search.length() != 0) {
                    String lowerCase = ((String) map.get("name")).toLowerCase(Locale.ROOT);
                    String lowerCase2 = search.toLowerCase(Locale.ROOT);
                    if (StringUtils.contains(lowerCase, lowerCase2, false)) {
                        filtered.add(obj);
                    }
                } else {
                    filtered.add(obj);
                }
            }
            return ToolArgs.text("\u5171 " + filtered.size() + " \u6761\n" + JsonUtils.truncate(100000, JsonUtils.gson.toJson(filtered)));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult saveCronTask(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String taskJson = ToolArgs.getString(r.getArguments(), "task");
            if (taskJson == null) return ToolArgs.error("参数task不能为空");
            // `task` is a JSON string that must parse to an object; other input throws and becomes
            // an error result.
            JsonObject obj = JsonParser.parseString(taskJson).getAsJsonObject();
            JsonElement jsonElement = obj.get("id");
            // A fresh UUID is the default. An `id` that is present but blank is also replaced by a
            // new UUID, so only a non-blank id can address an existing task.
            String taskId = UUID.randomUUID().toString();
            if (jsonElement != null) {
                String asString = jsonElement.getAsString();
                if (asString != null) {
                    if (StringUtils.isBlank(asString)) {
                        asString = null;
                    }
                    taskId = asString;
                    if (taskId == null) {
                        taskId = UUID.randomUUID().toString();
                    }
                }
            }
            String ruleName = "";
            JsonElement jsonElement2 = obj.get("name");
            if (jsonElement2 != null) {
                String asString2 = jsonElement2.getAsString();
                if (asString2 != null) {
                    ruleName = asString2;
                }
            }
            // `enable` defaults to true when absent. When present it is read with `getAsBoolean`.
            boolean enabled = true;
            JsonElement jsonElement3 = obj.get("enable");
            if (jsonElement3 != null) {
                enabled = jsonElement3.getAsBoolean();
            }
            // optional text fields: a missing or blank value becomes null
            JsonElement cronElement = obj.get("cron");
            String cron;
            if (cronElement == null || (cron = cronElement.getAsString()) == null || StringUtils.isBlank(cron)) {
                cron = null;
            }
            JsonElement jsonElement4 = obj.get("loginUrl");
            String loginUrl;
            if (jsonElement4 == null || (loginUrl = jsonElement4.getAsString()) == null || StringUtils.isBlank(loginUrl)) {
                loginUrl = null;
            }
            JsonElement jsonElement5 = obj.get("loginUi");
            String loginUi;
            if (jsonElement5 == null || (loginUi = jsonElement5.getAsString()) == null || StringUtils.isBlank(loginUi)) {
                loginUi = null;
            }
            JsonElement jsonElement6 = obj.get("loginCheckJs");
            String loginCheckJs;
            if (jsonElement6 == null || (loginCheckJs = jsonElement6.getAsString()) == null || StringUtils.isBlank(loginCheckJs)) {
                loginCheckJs = null;
            }
            JsonElement jsonElement7 = obj.get("comment");
            String comment;
            if (jsonElement7 == null || (comment = jsonElement7.getAsString()) == null || StringUtils.isBlank(comment)) {
                comment = null;
            }
            JsonElement jsonElement8 = obj.get("script");
            String script;
            // Unlike the other text fields, `script` keeps blank values and defaults to "". The
            // check after the rule is built rejects a blank script.
            if (jsonElement8 == null || (script = jsonElement8.getAsString()) == null) {
                script = "";
            }
            JsonElement jsonElement9 = obj.get("header");
            String header;
            if (jsonElement9 == null || (header = jsonElement9.getAsString()) == null || StringUtils.isBlank(header)) {
                header = null;
            }
            JsonElement jsonElement10 = obj.get("jsLib");
            String jsLib;
            if (jsonElement10 == null || (jsLib = jsonElement10.getAsString()) == null || StringUtils.isBlank(jsLib)) {
                jsLib = null;
            }
            JsonElement jsonElement11 = obj.get("concurrentRate");
            String concurrentRate;
            if (jsonElement11 == null || (concurrentRate = jsonElement11.getAsString()) == null || StringUtils.isBlank(concurrentRate)) {
                concurrentRate = null;
            }
            JsonElement jsonElement12 = obj.get("enabledCookieJar");
            // `enabledCookieJar` defaults to true when the key is absent.
            AutoTaskRule newRule = new AutoTaskRule(taskId, ruleName, enabled, cron, loginUrl, loginUi, loginCheckJs, comment, script, header, jsLib, concurrentRate, jsonElement12 != null ? jsonElement12.getAsBoolean() : true, 253952);
            if (StringUtils.isBlank(newRule.getScript())) return ToolArgs.error("任务脚本(script)不能为空");
            AutoTaskRule existed = null;
            // Looks for an existing task with the same id, so saving with a known id replaces that
            // task instead of adding one.
            for (Object task : CronTaskManager.INSTANCE.getAll()) {
                if (ObjectsUtils.areEqual(((AutoTaskRule) task).getTaskId(), newRule.getTaskId())) {
                    existed = (AutoTaskRule) task;
                    break;
                }
            }
            if (existed != null) {
                // keep the run history of the task being replaced
                AutoTaskRule newRule2 = newRule;
                // The copy keeps the new rule's settings but takes the last run time, result,
                // error and log from the task being replaced.
                newRule = AutoTaskRule.copy(newRule2, null, null, false, null, null, null, null, null, null, null, null, null, false, existed.getLastRunAt(), existed.getLastResult(), existed.getLastError(), existed.getLastLog(), 0, 139263);
            }
            // Reached both for new tasks and for replacements; the reply echoes the saved name and
            // the final id, including a generated one.
            CronTaskManager.INSTANCE.save(newRule);
            return ToolArgs.text("\u5df2\u4fdd\u5b58:" + newRule.getRuleName() + "(id: " + newRule.getTaskId() + ")");
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult deleteHttpTts(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            kotlinx.serialization.json.JsonObject arguments = r.getArguments();
            List ids = null;
            if (arguments != null) {
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) arguments.get("ids");
                if (value != null) {
                    JsonArray array = JsonElementKt.getJsonArray(value);
                    ArrayList parsed = new ArrayList<>();
                    for (kotlinx.serialization.json.JsonElement item : (List<kotlinx.serialization.json.JsonElement>) array) {
                        JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(item);
                        String s = primitive instanceof JsonNull ? null : primitive.getContent();
                        // Each element is read as text and parsed as a base-10 `long`. Elements
                        // that are null or not numeric are skipped.
                        Long id = s != null ? NumberParsing.toLongOrNull(10, s) : null;
                        if (id != null) {
                            parsed.add(id);
                        }
                    }
                    ArrayList positive = new ArrayList<>();
                    ids = positive;
                    for (Object id : parsed) {
                        // Only positive ids are kept. For example `["3", "x", 0, -1, 5]` becomes
                        // `[3, 5]`.
                        if (((Number) id).longValue() > 0L) {
                            positive.add(id);
                        }
                    }
                }
            }
            if (ids == null) {
                ids = EmptyLists.INSTANCE;
            }
            List list = ids;
            if (list.isEmpty()) return ToolArgs.error("参数ids不能为空");
            TtsHelper ttsHelper2 = AppContext.get().httpTtsDao();
            List<HttpTTS> ttsList = new ArrayList<>(ListUtils.collectionSizeOrDefault(list, 10));
            for (Object id : list) {
                // Builds one `HttpTTS` per id with only the id set from input. The other
                // constructor arguments are fixed, so these objects only carry ids to the
                // `TtsInvoker` below.
                ttsList.add(new HttpTTS(((Number) id).longValue(), null, null, null, null, null, null, null, null, null, null, 0, 0L, 8190, null));
            }
            HttpTTS[] array = ttsList.toArray(new HttpTTS[0]);
            HttpTTS[] toDelete = Arrays.copyOf(array, array.length);
            // All placeholders go to one `performBlocking` call with a `TtsInvoker` on the TTS
            // DAO's database.
            SideSheetHelper.performBlocking((DatabaseHandle) ttsHelper2.db, false, true, new TtsInvoker(ttsHelper2, toDelete, 1));
            // The count is the number of positive ids given, not the number of rows found.
            return ToolArgs.text("\u5df2\u5220\u9664 " + list.size() + " \u4e2a\u6717\u8bfb\u5f15\u64ce");
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }

    private final CallToolResult getHttpTts(Object result) {
        CallToolRequest r = this.request;
        ExceptionUtils.throwOnFailure(result);
        try {
            String s = ToolArgs.getString(r.getArguments(), "id");
            // `id` is read as text and parsed as a base-10 `long`. A missing or non-numeric value
            // such as "abc" gets the integer error before any lookup.
            Long longOrNull = s != null ? NumberParsing.toLongOrNull(10, s) : null;
            if (longOrNull == null) return ToolArgs.error("参数id必须为整数");
            long id = longOrNull.longValue();
            HttpTTS tts = AppContext.get().httpTtsDao().getTtsById(id);
            if (tts == null) return ToolArgs.error("\u672a\u627e\u5230\u6717\u8bfb\u5f15\u64ce:" + id);
            // Re-serialized through `JsonUtils.gson` in the same way as the single book source and
            // cron task, with the same 200000-character limit.
            String json = JsonUtils.gson.toJson(JsonParser.parseString(GsonProvider.get().toJson(tts)));
            return ToolArgs.text(JsonUtils.truncate(200000, json));
        } catch (Exception exception) {
            String msg = exception.getLocalizedMessage();
            return ToolArgs.error(msg != null ? msg : exception.toString());
        }
    }
}
