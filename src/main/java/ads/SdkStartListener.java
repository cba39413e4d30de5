/*
 * Marks the ad SDK as ready once it starts; a failed start leaves AdConfig.ready unchanged.
 */
package ads;

import com.qq.e.comm.managers.GDTAdSdk;

public final class SdkStartListener implements GDTAdSdk.OnStartListener {
    @Override
    public final void onStartSuccess() {
        AdConfig.ready = true;
    }

    @Override
    public final void onStartFailed(Exception e) {
        if (e != null) {
            e.getMessage();
        }
    }
}
