// Stand-in for a public-key scheme's parameters under its renamed name bg.b_2 (unidentified; DispatchHolder kind 25): b the length of each key, c how many keys.
package bg;

public class b_2 {
    public final int b;
    public final int c;

    public b_2(int keyLength, int keyCount) {
        this.b = keyLength;
        this.c = keyCount;
    }
}
