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

    // v, J, c and h are its minified log-message lambdas of a tool call; i and C those of a get-prompt request.
    public static Object v(io.modelcontextprotocol.kotlin.sdk.types.CallToolRequestParams params) {
        return "Handling tool call request for tool: " + params.getName();
    }

    public static Object J(io.modelcontextprotocol.kotlin.sdk.types.CallToolRequestParams params) {
        return "Tool not found: " + params.getName();
    }

    public static Object c(io.modelcontextprotocol.kotlin.sdk.types.CallToolRequestParams params) {
        return "Executing tool " + params.getName() + " with input: " + params.getArguments();
    }

    public static Object h(io.modelcontextprotocol.kotlin.sdk.types.CallToolRequestParams params) {
        return "Error executing tool " + params.getName();
    }

    public static Object i(io.modelcontextprotocol.kotlin.sdk.types.GetPromptRequestParams params) {
        return "Handling get prompt request for: " + params.getName();
    }

    public static Object C(io.modelcontextprotocol.kotlin.sdk.types.GetPromptRequestParams params) {
        return "Prompt not found: " + params.getName();
    }

    // G and p chain the onConnect and onClose handlers: the one set before runs first, then the new one.
    public static Object G(kotlin.jvm.functions.Function0 previous, kotlin.jvm.functions.Function0 block) {
        previous.invoke();
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object p(kotlin.jvm.functions.Function0 previous, kotlin.jvm.functions.Function0 block) {
        previous.invoke();
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
