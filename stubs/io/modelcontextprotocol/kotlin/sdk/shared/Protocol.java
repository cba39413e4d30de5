// Stand-in for the MCP Kotlin SDK's Protocol (not rebuilt); g and s are its minified log-message lambdas (an error
// received, a request received).
package io.modelcontextprotocol.kotlin.sdk.shared;

import io.modelcontextprotocol.kotlin.sdk.types.Request;

public class Protocol {
    public static Object g(Error error) {
        return "Error received: " + error;
    }

    public static Object s(Request request) {
        return "Received request: " + request.getMethod();
    }
}
