// Stand-in for the MCP Kotlin SDK's InitializedNotification (not rebuilt): the client's "notifications/initialized".
package io.modelcontextprotocol.kotlin.sdk.types;

public class InitializedNotification {
    public static final String METHOD = "notifications/initialized";
}
