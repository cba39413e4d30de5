// Stand-in for the MCP Kotlin SDK's ProgressNotification (not rebuilt): progress of a request, by its progress token.
package io.modelcontextprotocol.kotlin.sdk.types;

public class ProgressNotification {
    public final Object progressToken;
    public final double progress;
    /** The total, or null when unknown. */
    public final Double total;

    public ProgressNotification(Object progressToken, double progress, Double total) {
        this.progressToken = progressToken;
        this.progress = progress;
        this.total = total;
    }
}
