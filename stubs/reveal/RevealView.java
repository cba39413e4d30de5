// Stand-in for material's CircularRevealWidget under the renamed name reveal.RevealView.
package reveal;

public interface RevealView {
    RevealSpec getRevealInfo();

    void setRevealInfo(RevealSpec info);
}
