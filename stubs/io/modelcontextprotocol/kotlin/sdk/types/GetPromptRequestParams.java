// Stand-in for the MCP Kotlin SDK's GetPromptRequestParams (not rebuilt): the name of the prompt asked for.
package io.modelcontextprotocol.kotlin.sdk.types;

public class GetPromptRequestParams {
    public final String name;

    public GetPromptRequestParams(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
