// Stand-in for the MCP Kotlin SDK's ClientTransportState (not rebuilt): the states of a client transport.
package io.modelcontextprotocol.kotlin.sdk.shared;

public enum ClientTransportState {
    Initialized,
    Initializing,
    Operational,
    ShuttingDown,
    Stopped,
    InitializationFailed,
    ShutdownFailed
}
