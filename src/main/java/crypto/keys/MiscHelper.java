/*
 * Bundles small helpers: static accessors that return Android camera, codec and build constants,
 * static methods that always throw after concatenating a message with their arguments, and one
 * instance type that serves four callback interfaces. Each instance carries a fixed kind, and only
 * onBundleResult reads it, to choose which reading colour a returned bundle sets. onResult hands a
 * parsed signer result to the channel waiting under the intent's id. apply turns a component into
 * its simple class name. score ranks codec names so those starting with OMX.google or c2.android
 * get 1.
 */
package crypto.keys;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Bundle;

import com.caverock.androidsvg.SVGParseException;

import app.parse.FileUtils;

import codec.ScoreProvider;
import codec.ScriptEvalCoroutine;

import collect.ListBuilder;

import components.Component;

import app.event.ActionRegistry;

import fragments.BundleResultListener;

import functions.Mapper;

import io.legado.app.help.config.ReadBookConfig;

import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import reader.ui.ReviewIconFragment;
import readconfig.TipConfigDialog;

import kotlin.reflect.KProperty;

import result.ResultCallback;
import result.ResultData;

import settings.ReadSettings;

import nostr.NostrSigner;
import nostr.SignerIntents;

public final class MiscHelper implements
    BundleResultListener, ScoreProvider, ResultCallback, Mapper
{
    public static CameraCharacteristics.Key zoomRatioRangeKey() {
        return CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
    }

    public static CaptureRequest.Key zoomRatioKey() {
        return CaptureRequest.CONTROL_ZOOM_RATIO;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object value) {
        // The cast throws ClassCastException when value is not a PerformancePoint, and passes null
        // through unchanged.
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint)value;
    }

    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    /**
     * Always throws; each argument is turned into text by string concatenation, so a null argument
     * appears as the word null.
     */
    public static void throwCastFailure(Object context, Object wrapperContext, Object log) {
        throw new RuntimeException("强转失败 context:" + context + " wrapperContext:" + wrapperContext + " log:" + log);
    }

    /**
     * The message comes first, then value and other with no separator: message "bad ", value 3 and
     * other "x" give "bad 3x".
     */
    public static void throwIllegalArgument(Object value, Object other, String message) {
        throw new IllegalArgumentException(message + value + other);
    }

    public static void throwInvalidKeySpec(Object value, String message) {
        // InvalidKeySpecException is checked, so it goes through sneakyThrow to leave a method
        // with no throws clause; sneakyThrow throws before the outer throw is reached.
        throw sneakyThrow(new InvalidKeySpecException(message + value + "."));
    }

    /**
     * Unlike the other helpers, this declares its checked exception, so callers must catch or
     * declare SVGParseException.
     */
    public static void throwSvgParse(String message) throws SVGParseException {
        throw new SVGParseException(message);
    }

    /**
     * The index is appended straight after the message: "index: " and 5 give "index: 5".
     */
    public static void throwIllegalArgumentIndexed(String message, int index) {
        throw new IllegalArgumentException(message + index);
    }

    public static void throwIllegalArgumentMulti(String message, Object a, Object b, Object c, Object d, Object e) {
        throw new IllegalArgumentException(
            message + a + b + c + d + e
        );
    }

    public static void throwRuntimeWrapped(String message, Object value, Throwable cause) {
        throw new RuntimeException(message + value, cause);
    }

    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        // The index is appended to the caller's own builder, so that builder is changed before the
        // exception leaves.
        throw new IndexOutOfBoundsException(builder.append(index).toString());
    }

    public static CameraCharacteristics.Key getAvailableStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    public static void throwIllegalStateDetailed(Object value, Object other, String message) {
        throw new IllegalStateException((message + value + other).toString());
    }

    public static void throwIo(Object value, String message) {
        // IOException is checked and takes the same sneakyThrow route as throwInvalidKeySpec.
        throw sneakyThrow(new IOException(message + value));
    }

    public static void throwXpathParser(Object value, String message) {
        throw new org.seimicrawler.xpath.exception.XpathParserException(message + value);
    }

    public static void throwIllegalStateSimple(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    @Override
    public void onResult(Object o) {
        ResultData result = (ResultData)o;
        NostrSigner signer = NostrSigner.instance;

        // The activity's result code, not a request code, is what reaches
        // SignerIntents.parseResult under this local name.
        int requestCode = result.resultCode;
        Intent intent = result.data;
        // A missing intent, a missing id, or an id with no pending entry each end the call
        // silently, and the waiting side receives nothing.
        if (intent == null) {
            return;
        }

        String id = intent.getStringExtra("id");
        if (id == null) {
            return;
        }

        // remove both finds and clears the pending entry, so a second result with the same id is
        // dropped.
        SendChannel value = (Channel) NostrSigner.pending.remove(id);
        if (value == null) {
            return;
        }
        // Any throwable from parsing or offering, such as one from an already closed channel, is
        // swallowed, so that result is lost rather than propagated.
        try { value.offer(SignerIntents.parseResult(requestCode, intent)); } catch (Throwable closedCause) { }
    }

    @Override
    public Object apply(Object o) {
        Component item = (Component)o;
        // Uses the runtime class, so a subclass reports its own simple name.
        return item.getClass().getSimpleName();
    }

    @Override
    public void onBundleResult(String key, Bundle bundle) {
        // Kinds 22 to 25 each pick a target; any other kind falls to default and sets the tip
        // divider colour. Every branch reads the int under "color", which Bundle returns as 0 when
        // the key is absent.
        switch (this.kind) {
            case 22: {
                KProperty[] properties = ReviewIconFragment.delegatedProperties;
                int color = bundle.getInt("color");
                ReadBookConfig.INSTANCE.setReviewIconColor(color);
                // Each branch posts its own integer list on upConfig; this one sends 8, 9 and 11
                // after the colour is stored.
                ArrayList list = ListBuilder.arrayListOf(new Integer[]{8, 9, 11});
                ActionRegistry.channel("upConfig").post(list);
                break;
            }
            case 23: {
                KProperty[] properties = ReviewIconFragment.delegatedProperties;
                int color = bundle.getInt("color");
                ReadBookConfig.INSTANCE.getDurConfig().setCurTextColor(color);
                ArrayList list = ListBuilder.arrayListOf(new Integer[]{2, 6, 9, 11});
                ActionRegistry.channel("upConfig").post(list);
                ReadSettings settings = ReadSettings.INSTANCE;
                // The action bar event is posted only when ReadSettings allows it, and always
                // after the upConfig post.
                if (ReadSettings.shouldUpdateReadActionBar()) {
                    ActionRegistry.channel("updateReadActionBar").post(Boolean.TRUE);
                }
                break;
            }
            case 24: {
                KProperty[] properties = ReviewIconFragment.delegatedProperties;
                int color = bundle.getInt("color");
                // The background is stored as text, "#" followed by FileUtils.toHex of the int,
                // with 0 as the first argument.
                ReadBookConfig.INSTANCE.getDurConfig().setCurBg(0, "#".concat(FileUtils.toHex(color)));
                ArrayList list = ListBuilder.arrayListOf(new Integer[]{1});
                ActionRegistry.channel("upConfig").post(list);
                ReadSettings settings = ReadSettings.INSTANCE;
                if (ReadSettings.shouldUpdateReadActionBar()) {
                    ActionRegistry.channel("updateReadActionBar").post(Boolean.TRUE);
                }
                break;
            }
            case 25: {
                KProperty[] properties = TipConfigDialog.delegatedProperties;
                int color = bundle.getInt("color");
                ReadBookConfig.INSTANCE.getConfig().setTipColor(color);
                // The tip branches post an empty string on tipColor first, then upConfig with the
                // list 2.
                ActionRegistry.channel("tipColor").post("");
                ArrayList list = ListBuilder.arrayListOf(new Integer[]{2});
                ActionRegistry.channel("upConfig").post(list);
                break;
            }
            default: {
                KProperty[] properties = TipConfigDialog.delegatedProperties;
                int color = bundle.getInt("color");
                ReadBookConfig.INSTANCE.getConfig().setTipDividerColor(color);
                ActionRegistry.channel("tipColor").post("");
                ArrayList list = ListBuilder.arrayListOf(new Integer[]{2});
                ActionRegistry.channel("upConfig").post(list);
                break;
            }
        }
    }

    @Override
    public int score(Object o) {
        String value = ((ScriptEvalCoroutine)o).name;
        // The prefix test is case-sensitive, and a null name throws NullPointerException; for
        // example "c2.android.aac.decoder" scores 1 and "OMX.vendor.aac" scores 0.
        if (value.startsWith("OMX.google") || value.startsWith("c2.android")) {
            return 1;
        } else {
            return 0;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check at run time and the given throwable is thrown
        // unchanged, checked or not; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Set once in the constructor.
     */
    public final int kind;

    public MiscHelper(int kind) {
        this.kind = kind;
    }
}
