// Stand-in for a Compose text value class saved as an Int under the renamed name textstyle.Offset: a value class holding one int.
package textstyle;

public final class Offset {
    public final int value;

    public Offset(int value) {
        this.value = value;
    }
}
