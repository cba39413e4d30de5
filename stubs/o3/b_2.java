// Stand-in for Compose UI's AndroidParagraphIntrinsics under its renamed name o3.b_2: e its font family resolver
// (an r3.e_2), j the chain of typefaces resolved for it (app.core.ResourceHolder links, newest first).
package o3;

public class b_2 {
    public final Object e;
    public app.core.ResourceHolder j;

    public b_2(r3.e_2 fontFamilyResolver) {
        this.e = fontFamilyResolver;
    }
}
