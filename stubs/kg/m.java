// Stand-in for kotlin-reflect's KotlinClassFinder.Result.KotlinClass under its renamed name kg.m: b is the class found.
package kg;

public final class m {
    public final uq.c_2 b;

    public m(uq.c_2 kotlinClass) {
        this.b = kotlinClass;
    }
}
