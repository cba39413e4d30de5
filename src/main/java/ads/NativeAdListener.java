/*
 * Receives native express ad callbacks, renders the view that s_2.n0 picks from the loaded list
 * into a container, and reports failure by invoking loadCallback. Loading and rendering are two
 * steps: onADLoaded calls render on the view, and the SDK then answers through onRenderSuccess or
 * onRenderFail. No ad, no usable view and render failure all run the same loadCallback, so it is
 * the single fallback signal; exposure, click, close and leave callbacks do nothing.
 */
package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.mcp.bridge.ActionDispatcher;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import kp.s_2;

public final class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    public final ActionDispatcher loadCallback;
    public final FrameLayout container;

    public NativeAdListener(ActionDispatcher loadCallback, FrameLayout container) {
        this.loadCallback = loadCallback;
        this.container = container;
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViewList) {
        // A null list yields no view and takes the same fallback path as a load with nothing
        // usable.
        NativeExpressADView adView = nativeExpressADViewList != null
                ? (NativeExpressADView) s_2.n0(nativeExpressADViewList) : null;
        if (adView == null) {
            this.loadCallback.invoke();
        } else {
            adView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (adView == null) {
            this.loadCallback.invoke();
        } else {
            // Clearing first leaves only one ad in the container when renders repeat; the view
            // fills the width and takes its own height.
            this.container.removeAllViews();
            this.container.addView(adView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        this.loadCallback.invoke();
    }

    @Override
    public void onNoAD(AdError adError) {
        if (adError != null) {
            adError.getErrorCode();
        }
        if (adError != null) {
            adError.getErrorMsg();
        }
        this.loadCallback.invoke();
    }
}
