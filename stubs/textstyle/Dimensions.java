// Stand-in for Compose text's LineHeightStyle under the renamed name textstyle.Dimensions: alignment (scale), trim (width) and mode (height).
package textstyle;

public final class Dimensions {
    public final float scale;
    public final int width;
    public final int height;

    public Dimensions(float scale, int width, int height) {
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
