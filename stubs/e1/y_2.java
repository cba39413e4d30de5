// Stand-in for a Compose singleton under its minified name e1.y_2: the value a merged lazy factory
// (app.provider.LazyServiceProvider) gives for a kind it does not know. No member of it is used.
package e1;

public final class y_2 {
    public static final y_2 a = new y_2();

    private y_2() {
    }
}
