// Stand-in for Compose text's LineHeightStyle.Mode under the renamed name textstyle.HeightValue: a value class holding one int.
package textstyle;

public final class HeightValue {
    public final int value;

    public HeightValue(int value) {
        this.value = value;
    }
}
