// Stand-in for the MCP Kotlin SDK's Feature (not rebuilt): a registered tool, prompt or resource, known by its key.
package io.modelcontextprotocol.kotlin.sdk.server;

public interface Feature {
    String getKey();
}
