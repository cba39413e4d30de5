// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.ADSize (the SDK is not rebuilt): the size asked of a native express ad; the stand-in SDK renders no ad, so nothing reads it.
package com.qq.e.ads.nativ;

public class ADSize {
    /** As wide as the container. */
    public static final int FULL_WIDTH = -1;
    /** As tall as the ad's content. */
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
