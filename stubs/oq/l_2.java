// Stand-in for kotlin-reflect's package fragment for one package under the renamed name oq.l_2: the module, the package name and the fragment's kind.
package oq;

public final class l_2 {
    public final pq.x_2 module;
    public final sr.c_2 fqName;
    public final int kind;

    public l_2(pq.x_2 module, sr.c_2 fqName, int kind) {
        this.module = module;
        this.fqName = fqName;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "package " + fqName + " of " + module;
    }
}
