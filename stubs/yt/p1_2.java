// Stand-in for kotlinx-serialization's StringSerializer under its renamed name yt.p1_2: b its descriptor ("kotlin.String", STRING).
package yt;

public final class p1_2 {
    public static final wt.f_2 b = new wt.f_2("kotlin.String", wt.c_2.STRING, new wt.e_2[0], null);

    private p1_2() {
    }
}
