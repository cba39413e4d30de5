// Stand-in for Compose UI text's LinkAnnotation.Url under its renamed name o3.m: a the link's URL.
package o3;

public class m extends n_2 {
    public final String a;

    public m(String url) {
        this.a = url;
    }
}
