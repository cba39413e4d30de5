// Stand-in for Compose text's LineHeightStyle.Trim under the renamed name textstyle.WidthValue: a value class holding one int.
package textstyle;

public final class WidthValue {
    public final int value;

    public WidthValue(int value) {
        this.value = value;
    }
}
