// Stand-in for Compose text's Hyphens under the renamed name textstyle.Level: a value class holding one int.
package textstyle;

public final class Level {
    public final int value;

    public Level(int value) {
        this.value = value;
    }
}
