// Stand-in for Compose text's LineBreak under the renamed name textstyle.Flag: a value class holding one int.
package textstyle;

public final class Flag {
    public final int value;

    public Flag(int value) {
        this.value = value;
    }
}
