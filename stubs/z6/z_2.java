// Stand-in for Media3's MediaPeriodId under its renamed name z6.z_2; a the period uid, b whether it is an ad.
package z6;

public class z_2 {
    /** The period's uid. */
    public Object a;
    /** The ad group it plays, -1 for content. */
    public int adGroupIndex = -1;

    /** isAd */
    public boolean b() {
        return adGroupIndex != -1;
    }
}
