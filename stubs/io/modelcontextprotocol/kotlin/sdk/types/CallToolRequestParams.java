// Stand-in for the MCP Kotlin SDK's CallToolRequestParams (not rebuilt): the tool name and its JSON arguments.
package io.modelcontextprotocol.kotlin.sdk.types;

public class CallToolRequestParams {
    public final String name;
    public final Object arguments;

    public CallToolRequestParams(String name, Object arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public Object getArguments() {
        return arguments;
    }
}
