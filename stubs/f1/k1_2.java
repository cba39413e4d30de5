// Stand-in for Compose foundation's ScrollableNode under its renamed name f1.k1_2: O0 its scrolling logic.
package f1;

public class k1_2 {
    public final ScrollingLogic O0;

    public k1_2(ScrollingLogic scrollingLogic) {
        this.O0 = scrollingLogic;
    }
}
