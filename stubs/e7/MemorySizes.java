// Stand-in for Glide's MemorySizeCalculator under the renamed name e7.MemorySizes: the memory cache holds two
// screens of ARGB_8888 pixels, within 40% of the app's memory class (33% on a low-RAM device).
package e7;

public final class MemorySizes {
    public final int memoryCacheSize;

    public MemorySizes(la.JsonUtils builder) {
        int screen = builder.screenWidth * builder.screenHeight * 4;
        int max = Math.round(builder.memoryClassMb * 1024 * 1024 * (builder.lowRam ? 0.33f : 0.4f));
        this.memoryCacheSize = Math.min(screen * 2, max);
    }
}
