// Stand-in for the MCP Kotlin SDK's ResourceTemplateMatcher (not rebuilt): matches resource URIs against one template.
package io.modelcontextprotocol.kotlin.sdk.utils;

import io.modelcontextprotocol.kotlin.sdk.types.ResourceTemplate;

public interface ResourceTemplateMatcher {
    ResourceTemplate getResourceTemplate();

    /** The template variables read from the URI and the match score, or null when it does not match. */
    MatchResult match(String resourceUri);
}
