// Stand-in for the MCP Kotlin SDK's ResourceTemplateMatcherFactory (not rebuilt): makes the matcher of a template.
package io.modelcontextprotocol.kotlin.sdk.utils;

import io.modelcontextprotocol.kotlin.sdk.types.ResourceTemplate;

public interface ResourceTemplateMatcherFactory {
    ResourceTemplateMatcher create(ResourceTemplate resourceTemplate);
}
