// Stand-in for the MCP Kotlin SDK's StdioServerTransport (not rebuilt); k, g, f, j, e and i are its minified
// zero-argument log-message lambdas: each gives the text of one log line of the stdio transport.
package io.modelcontextprotocol.kotlin.sdk.server;

public class StdioServerTransport {
    public static Object k() {
        return "Starting stdio transport";
    }

    public static Object g() {
        return "Stdio transport already started";
    }

    public static Object f() {
        return "Reading messages from stdin";
    }

    public static Object j() {
        return "Stdin closed";
    }

    public static Object e() {
        return "Writing message to stdout";
    }

    public static Object i() {
        return "Closing stdio transport";
    }
}
