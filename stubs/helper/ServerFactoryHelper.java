// Stand-in for an unidentified minified zero-argument lambda that R8 merged with the MCP SDK's ones (case 27 of
// app.mcp.factory.ServerFactorySupplier). Nothing in the tree calls it; it gives Unit, as a lambda with no result does.
package helper;

public final class ServerFactoryHelper {
    private ServerFactoryHelper() {
    }

    public static Object create() {
        return kotlin.Unit.INSTANCE;
    }
}
