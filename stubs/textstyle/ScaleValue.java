// Stand-in for Compose text's LineHeightStyle.Alignment (its top ratio) under the renamed name textstyle.ScaleValue: a value class holding one float.
package textstyle;

public final class ScaleValue {
    public final float value;

    public ScaleValue(float value) {
        this.value = value;
    }
}
