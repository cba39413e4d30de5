// Stand-in for ktor-server-sse's Heartbeat settings, the receiver of a session's heartbeat configuration block.
package io.ktor.server.sse;

public class Heartbeat {
}
