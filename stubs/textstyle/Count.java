// Stand-in for Compose text's TextAlign under the renamed name textstyle.Count: a value class holding one int.
package textstyle;

public final class Count {
    public final int value;

    public Count(int value) {
        this.value = value;
    }
}
