// Stand-in for the MCP Kotlin SDK's RequestPolymorphicSerializer (not rebuilt); a is the minified message lambda
// of its deserializer choice, naming the JSON element whose request method it could not read.
package io.modelcontextprotocol.kotlin.sdk.types;

public final class RequestPolymorphicSerializer {
    private RequestPolymorphicSerializer() {
    }

    public static Object a(zt.o_2 element) {
        return "Missing method field in request: " + element;
    }
}
