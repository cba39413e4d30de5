// Stand-in for Compose UI's AndroidUriHandler under its renamed name f3.k0_2: a the context that opens URIs.
package f3;

public class k0_2 {
    public final android.content.Context a;

    public k0_2(android.content.Context context) {
        this.a = context;
    }
}
