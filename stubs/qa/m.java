// Stand-in for Glide's DownsampleStrategy under its renamed name qa.m: c is CENTER_OUTSIDE.
package qa;

public class m {
    public static final m c = new m();
}
