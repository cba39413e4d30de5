// Stand-in for Glide's hardware-bitmap flags under the renamed name imagedecode.HardwareConfig: sdk34Workaround, whether API 34 decodes hardware bitmaps through ARGB_8888 first (off unless set).
package imagedecode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HardwareConfig {
    private HardwareConfig() {
    }

    public static final AtomicBoolean sdk34Workaround = new AtomicBoolean(false);
}
