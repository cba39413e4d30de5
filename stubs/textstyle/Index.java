// Stand-in for Compose text's TextDirection under the renamed name textstyle.Index: a value class holding one int.
package textstyle;

public final class Index {
    public final int value;

    public Index(int value) {
        this.value = value;
    }
}
