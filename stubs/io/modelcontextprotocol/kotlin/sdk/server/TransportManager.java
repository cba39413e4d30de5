// Stand-in for the MCP Kotlin SDK's SSE transport registry (not rebuilt): the transports by session id.
package io.modelcontextprotocol.kotlin.sdk.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TransportManager {
    public final Map<String, Object> transports = new ConcurrentHashMap<>();
}
