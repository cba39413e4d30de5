// Stand-in for the MCP Kotlin SDK's ClientConnectionImpl (not rebuilt); b and j are its minified log-message
// lambdas of a sampling (createMessage) request.
package io.modelcontextprotocol.kotlin.sdk.server;

import io.modelcontextprotocol.kotlin.sdk.types.CreateMessageRequestParams;

public class ClientConnectionImpl {
    public static Object b(CreateMessageRequestParams params) {
        return "Client did not advertise sampling.context capability but server requested includeContext="
                + params.includeContext + ". This is soft-deprecated and may be rejected by future spec versions.";
    }

    public static Object j(CreateMessageRequestParams params) {
        return "Creating message with " + params.messages.size() + " messages, maxTokens=" + params.maxTokens
                + ", temperature=" + params.temperature + ", systemPrompt=" + (params.systemPrompt != null ? "present" : "absent");
    }
}
