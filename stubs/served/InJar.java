// Stands for a library lambda (Ktor, the MCP Kotlin SDK, Gson, Rhino and other served jars) that a merged switch class of
// the tree holds a copy of under its minified name: the served jars run their own compiled lambda, so the copy's case is never reached.
package served;

public final class InJar {
    private InJar() {
    }

    public static Object lambda(String name) {
        throw new UnsupportedOperationException(name + " runs from the served jar");
    }
}
