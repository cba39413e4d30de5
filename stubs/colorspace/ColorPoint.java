// Stand-in for material-color-utilities' Hct under its second renamed name colorspace.ColorPoint: the
// same colour as app.color.ColorPoint (hue, chroma, tone and color).
package colorspace;

public final class ColorPoint extends app.color.ColorPoint {
    public ColorPoint(int argb) {
        super(argb);
    }
}
