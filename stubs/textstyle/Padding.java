// Stand-in for a Compose text value pair under the renamed name textstyle.Padding: start (saved as a textstyle.Offset) and end.
package textstyle;

public final class Padding {
    public final int start;
    public final int end;

    public Padding(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
