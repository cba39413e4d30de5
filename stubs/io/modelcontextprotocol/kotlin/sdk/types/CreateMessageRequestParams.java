// Stand-in for the MCP Kotlin SDK's CreateMessageRequestParams (not rebuilt): a sampling request to the client.
package io.modelcontextprotocol.kotlin.sdk.types;

import java.util.List;

public class CreateMessageRequestParams {
    public final List<?> messages;
    public final int maxTokens;
    public final Double temperature;
    public final String systemPrompt;
    /** The includeContext value asked for; null for none. */
    public final Object includeContext;

    public CreateMessageRequestParams(List<?> messages, int maxTokens, Double temperature, String systemPrompt, Object includeContext) {
        this.messages = messages;
        this.maxTokens = maxTokens;
        this.temperature = temperature;
        this.systemPrompt = systemPrompt;
        this.includeContext = includeContext;
    }
}
