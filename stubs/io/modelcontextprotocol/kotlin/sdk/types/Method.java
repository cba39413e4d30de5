// Stand-in for the MCP Kotlin SDK's Method (not rebuilt): a JSON-RPC method name.
package io.modelcontextprotocol.kotlin.sdk.types;

public interface Method {
    String getValue();
}
