/*
 * A single Function1 type covers many small callbacks, and the kind fixed at construction selects
 * what invoke does with its argument. Kinds 0 to 7 ignore the argument and return
 * served.InJar.lambda for a fixed key, while 8 and 9 transform strings and 10 writes collected
 * JSON to a file. Kinds 11 to 18 store an integer preference under a fixed key, and some then
 * reload a cache or refresh bars. Kinds 19 to 23 act on edit, UI or node objects. Kinds 24 to 28
 * and the default rebuild value objects from lists, pairs or integers, using restorers from
 * ConverterRegistry for nested parts.
 */
package app.lambda2;

import app.export.ResourceUtils;

import android.content.DialogInterface;

import app.search.SourceFilter;

import app.core.ConverterPair;

import app.parse.FileLocator;
import app.parse.FileUtils;
import app.parse.GsonProvider;

import io.ktor.http.CookieKt;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.HttpUrlEncodedKt;
import io.ktor.http.RangesSpecifier;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.server.application.PluginBuilder;
import io.ktor.server.sse.Heartbeat;
import io.ktor.server.sse.SSEKt;
import io.ktor.server.sse.ServerSSESessionKt;

import java.io.File;
import java.util.List;

import app.base.ChapterListResult;
import app.base.VoidResult;

import kotlin.io.a_2;

import app.cover.BarHost;

import ui.owner.OwnerNode;
import ui.owner.Receiver;

import app.data.converters.ConvertedNode;
import app.data.converters.ConverterRegistry;
import app.data.converters.EdgeValue;
import app.data.converters.EdgeValues;
import app.data.converters.TerminalNode;
import app.data.converters.TextLayout;
import app.data.converters.ValuePair;

import app.ui.dispatch.EditState;

import app.autotask.ImageCacheHolder;

import app.geometry.FloatPoint;
import app.geometry.IntValue;
import app.geometry.LongPair;

import kotlin.jvm.functions.Function1;

import app.cache.MemoryCache;

import app.units.AwaitDeferredCoroutine;

import app.store.JsonUtils;

import app.config.AppConfig;
import app.context.AppContextHolder;
import app.util.ObjectsUtils;
import app.text.StringUtils;

// 按 kind 分发的单参数函数对象。
public final class FunctionDispatch implements Function1 {
    /**
     * Set once, and every kind outside 0..28 runs the default branch.
     */
    public final int kind;

    /**
     * Always dispatches kind 22, whatever value is passed.
     */
    public FunctionDispatch(int ignored) {
        this.kind = 22;
    }

    /**
     * The byte argument only picks this overload, and kind is taken as given.
     */
    public FunctionDispatch(byte marker, int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind 18, the branch that saves barElevation and calls BarHost.refreshBars. The host
     * argument is not stored.
     */
    public FunctionDispatch(BarHost barHost) {
        this.kind = 18;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return served.InJar.lambda("CookieKt.c");
            case 1: return served.InJar.lambda("FileContentTypeKt.c");
            case 2: return served.InJar.lambda("HttpUrlEncodedKt.a");
            case 3: return served.InJar.lambda("RangesSpecifier.a");
            case 4: return served.InJar.lambda("URLBuilderKt.a");
            case 5: return served.InJar.lambda("URLUtilsKt.a");
            case 6: return served.InJar.lambda("SSEKt.a");
            case 7: return served.InJar.lambda("ServerSSESessionKt.a");
            case 8: {
                String s = (String) p;
                // A null argument throws here, before trimming.
                s.getClass();
                return StringUtils.trim(s).toString();
            }
            case 9: {
                String s = (String) p;
                // Returns whatever the default SourceFilter yields for the string.
                return SourceFilter.DEFAULT.filter(s);
            }
            case 10: {
                final DialogInterface dialog = (DialogInterface) p;
                dialog.getClass();
                String fileName = JsonUtils.fileName;
                // Serializes JsonUtils.collect() with the shared Gson and passes the text to a_2.Q
                // with the file resolved from JsonUtils.fileName. The dialog is only null-checked.
                String json = GsonProvider.gson().toJson(JsonUtils.collect());
                File file = FileLocator.INSTANCE.resolve(JsonUtils.fileName);
                a_2.Q(file, json);
                return VoidResult.INSTANCE;
            }
            case 11: {
                final int value = (Integer) p;
                // The new value is saved first, then checked by reading it back through AppConfig.
                FileUtils.putInt(AppContextHolder.appContext(), value, "bitmapCacheSize");
                MemoryCache cache = ImageCacheHolder.cache;
                // 缓存大小以 MB 计，超出 1..1024 时回退为 50。
                int size = AppConfig.bitmapCacheSize();
                if (1 > size || size >= 1025) {
                    FileUtils.putInt(AppContextHolder.appContext(), 50, "bitmapCacheSize");
                }
                // Megabytes become bytes. When bitmapCacheSize reports 64 the cache gets 64 *
                // 1048576 = 67108864 bytes, and an out-of-range 2000 is overwritten with 50,
                // giving 52428800.
                cache.resize(AppConfig.bitmapCacheSize() * 1048576);
                return VoidResult.INSTANCE;
            }
            case 12: {
                final int value = (Integer) p;
                // Kinds 12 to 17 only persist the integer under their own key and reload nothing
                // here.
                FileUtils.putInt(AppContextHolder.appContext(), value, "imageRetainNum");
                return VoidResult.INSTANCE;
            }
            case 13: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "sourceEditMaxLine");
                return VoidResult.INSTANCE;
            }
            case 14: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "preDownloadNum");
                return VoidResult.INSTANCE;
            }
            case 15: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "threadCount");
                return VoidResult.INSTANCE;
            }
            case 16: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "webPort");
                return VoidResult.INSTANCE;
            }
            case 17: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "mcpPort");
                return VoidResult.INSTANCE;
            }
            case 18: {
                final int value = (Integer) p;
                FileUtils.putInt(AppContextHolder.appContext(), value, "barElevation");
                BarHost.refreshBars();
                return VoidResult.INSTANCE;
            }
            case 19: {
                EditState bundle = (EditState) p;
                bundle.getClass();
                // Marks the edit state by setting flag to 1, after a null check.
                bundle.flag = 1;
                return VoidResult.INSTANCE;
            }
            case 20: {
                final Receiver mainFragment = (Receiver) p;
                return VoidResult.INSTANCE;
            }
            case 21: {
                final Receiver tabs = (Receiver) p;
                return VoidResult.INSTANCE;
            }
            // Returns the owner node's current value. This is the branch the int-only constructor
            // selects.
            case 22: return ((OwnerNode) p).current();
            // True for any converted node other than a TerminalNode.
            case 23: return !((ConvertedNode) p instanceof TerminalNode);
            case 24: {
                ValuePair pair = (ValuePair) p;
                // Builds text from both pair values, with "[", ", " and ")" given to
                // ResourceUtils.joinWithIntegers as delimiters.
                return ResourceUtils.joinWithIntegers(pair.first, pair.second, "[", ", ", ")");
            }
            case 25: { // List -> EdgeValues
                // Expects at least four entries in left, top, right, bottom order. Each null or
                // false entry becomes a null edge, and any other entry is rebuilt by the edge
                // converter's restorer, so [false, x, null, y] yields EdgeValues(null, restored x,
                // null, restored y).
                List arr = (List) p;

                Object firstElement = arr.get(0);
                Function1 restorer = (Function1) ConverterRegistry.edgeConverter.restorer;
                EdgeValue left = ObjectsUtils.areEqual(firstElement, false) || firstElement == null ? null : (EdgeValue) restorer.invoke(firstElement);

                Object secondElement = arr.get(1);
                EdgeValue top = ObjectsUtils.areEqual(secondElement, false) || secondElement == null ? null : (EdgeValue) restorer.invoke(secondElement);

                Object thirdElement = arr.get(2);
                EdgeValue right = ObjectsUtils.areEqual(thirdElement, false) || thirdElement == null ? null : (EdgeValue) restorer.invoke(thirdElement);

                Object fourthElement = arr.get(3);
                EdgeValue bottom = ObjectsUtils.areEqual(fourthElement, false) || fourthElement == null ? null : (EdgeValue) restorer.invoke(fourthElement);

                return new EdgeValues(left, top, right, bottom);
            }
            case 26: { // List -> TextLayout
                List bres = (List) p;

                // Index 1 holds the children, which are restored through the list converter unless
                // null or false.
                Object classCastMessage = bres.get(1);
                ConverterPair callback = ConverterRegistry.listConverter;
                Function1 callbackInvocation = (Function1) callback.restorer;
                List children = ObjectsUtils.areEqual(classCastMessage, false) || classCastMessage == null ? null : (List) callbackInvocation.invoke(classCastMessage);

                Object classCastMessage2 = bres.get(0);
                String text = null;
                if (classCastMessage2 != null) {
                    text = (String) classCastMessage2;
                }
                // Index 0 must be a non-null String: null throws here, and any other type throws
                // at the cast.
                text.getClass();

                return new TextLayout(children, text);
            }
            case 27: { // Integer -> IntValue
                // Unboxing throws on a null argument.
                final int value = (Integer) p;
                return new IntValue(value);
            }
            case 28: { // List -> FloatPoint
                List tuple = (List) p;
                // Either coordinate may be any Number, so [3, 4.5] becomes FloatPoint(3.0f, 4.5f).
                Number x = (Number) tuple.get(0);
                Number y = (Number) tuple.get(1);
                return new FloatPoint(x.floatValue(), y.floatValue());
            }
            default: { // List -> LongPair
                List r = (List) p;
                Object defaultValue = LongPair.DEFAULT;

                Object startObj = r.get(0);
                // Both endpoints are restored with the position converter and then read as long
                // values.
                Function1 callback = ConverterRegistry.positionConverter.restoreFunction;
                ObjectsUtils.areEqual(startObj, false);
                AwaitDeferredCoroutine startKt;
                if (startObj != null) {
                    startKt = (AwaitDeferredCoroutine) callback.invoke(startObj);
                } else {
                    startKt = null;
                }
                // A null start entry throws NullPointerException here, so index 0 must be present,
                // and index 1 likewise below.
                startKt.getClass();
                long startFrame = startKt.value;

                Object edObj = r.get(1);
                ObjectsUtils.areEqual(edObj, false);
                AwaitDeferredCoroutine endKt = null;
                if (edObj != null) {
                    endKt = (AwaitDeferredCoroutine) callback.invoke(edObj);
                }
                endKt.getClass();
                long endFrame = endKt.value;

                return new LongPair(startFrame, endFrame);
            }
        }
    }
}
