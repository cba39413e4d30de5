// Stand-in for the MCP Kotlin SDK's Server (not rebuilt); u, O, F, N, a, f, y, d and w are its minified zero-argument
// log-message lambdas: each gives the text of one lifecycle log line.
package io.modelcontextprotocol.kotlin.sdk.server;

public class Server {
    public static Object u() {
        return "Initializing MCP server";
    }

    public static Object O() {
        return "Connecting MCP server to transport";
    }

    public static Object F() {
        return "Closing MCP server";
    }

    public static Object N() {
        return "MCP server closed";
    }

    public static Object a() {
        return "Registering tools";
    }

    public static Object f() {
        return "Removing tools";
    }

    public static Object y() {
        return "Registering prompts";
    }

    public static Object d() {
        return "Registering resources";
    }

    public static Object w() {
        return "Server session closed";
    }
}
