// Stand-in for material-color-utilities' QuantizerWu.Box under the renamed name colorspace.ColorBox: a box
// of the 32x32x32 colour grid (minimums exclusive) and its volume in cells.
package colorspace;

public final class ColorBox {
    public int rMin;
    public int rMax;
    public int gMin;
    public int gMax;
    public int bMin;
    public int bMax;
    public int volume;
}
