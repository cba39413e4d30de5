// Stand-in for Compose UI text's AnnotatedString.Range under its renamed name o3.f_2: a the annotation item.
package o3;

public class f_2 {
    public final Object a;

    public f_2(Object item) {
        this.a = item;
    }
}
