// Stand-in for the MCP Kotlin SDK's Request (not rebuilt): a JSON-RPC request known by its method name.
package io.modelcontextprotocol.kotlin.sdk.types;

public interface Request {
    String getMethod();
}
