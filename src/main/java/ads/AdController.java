package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.mcp.bridge.ActionDispatcher;

import com.moread.reader.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * The ad card slot of the feed: loads one native express ad into its container through
 * NativeAdListener. The container shows while an ad loads or is shown; a load that ends with no
 * ad (no fill, a failed render, no view) empties and hides it.
 */
public final class AdController {
    /** Loads after one with no ad, per launch (AdState.retryCount). */
    public static final int MAX_RETRIES = 2;

    public final FrameLayout container;

    public AdController(FrameLayout container) {
        this.container = container;
    }

    /**
     * Asks the SDK for one ad, once it has started, and suspends while the ad loads and shows;
     * returns when the load ends with no ad.
     */
    public Object loadAd(Continuation<? super Unit> completion) {
        AdLoadContinuation frame;
        if (completion instanceof AdLoadContinuation
                && (((AdLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AdLoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AdLoadContinuation(this, (ContinuationImpl) completion);
        }
        switch (frame.label) {
            case 0:
                if (AdConfig.ready) {
                    CompletableDeferred<Unit> noAd = CompletableDeferredKt.CompletableDeferred(null);
                    Function0<Unit> onNoAd = () -> {
                        noAd.complete(Unit.INSTANCE);
                        return Unit.INSTANCE;
                    };
                    Context ctx = container.getContext();
                    container.setVisibility(View.VISIBLE);
                    new NativeExpressAD(ctx, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                            ctx.getString(R.string.ad_gdt_native_pos_id),
                            new NativeAdListener(new ActionDispatcher(onNoAd, -1), container)).loadAD(1);
                    frame.label = 1;
                    Object awaited = noAd.await(frame);
                    if (awaited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return awaited;
                    }
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /** Loads the ad, and loads again after a load with no ad while the launch's retries last. */
    public Object refreshAd(Continuation<? super Unit> completion) {
        AdRefreshContinuation frame;
        if (completion instanceof AdRefreshContinuation
                && (((AdRefreshContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AdRefreshContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AdRefreshContinuation(this, (ContinuationImpl) completion);
        }
        for (;;) {
            switch (frame.label) {
                case 0:
                    break;
                case 1:
                    ResultKt.throwOnFailure(frame.result);
                    if (AdState.retryCount >= MAX_RETRIES) {
                        return Unit.INSTANCE;
                    }
                    AdState.retryCount++;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            frame.label = 1;
            Object loaded = loadAd(frame);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
    }
}
