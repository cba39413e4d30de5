// Stand-in for kotlin-reflect's KotlinTypeRefiner.Default under its renamed name js.f_2: a is the refiner that leaves types as they are (other js members are other lambdas).
package js;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
