// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressAD (the SDK is not rebuilt): only its listener interface is called.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private NativeExpressAD() {
    }

    public interface NativeExpressADListener {
        void onADExposure(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADLoaded(List<NativeExpressADView> adViews);

        void onRenderSuccess(NativeExpressADView adView);

        void onRenderFail(NativeExpressADView adView);

        void onNoAD(AdError adError);
    }
}
