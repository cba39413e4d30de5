// Stand-in for kotlin-reflect's BuiltInAnnotationDescriptor under its renamed name qq.j_2: the built-ins (a) and the annotation class's name (b).
package qq;

public final class j_2 {
    public final oq.h_2 a;
    public final sr.c_2 b;

    public j_2(oq.h_2 builtIns, sr.c_2 fqName) {
        this.a = builtIns;
        this.b = fqName;
    }
}
