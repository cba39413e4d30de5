// Stand-in for Compose UI text's TextLayoutResult under its renamed name o3.h_2: the laid-out text.
package o3;

public class h_2 {
    public final CharSequence text;

    public h_2(CharSequence text) {
        this.text = text;
    }
}
