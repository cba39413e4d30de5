// Stand-in for Compose runtime's Pending under its renamed name t1.b0_2: the key infos of the groups waiting to be matched (a).
package t1;

import java.util.ArrayList;

public final class b0_2 {
    public final ArrayList<w1.e_2> a;
    public final int startIndex;

    public b0_2(ArrayList<w1.e_2> keyInfos, int startIndex) {
        this.a = keyInfos;
        this.startIndex = startIndex;
    }
}
