// Stand-in for the MCP Kotlin SDK's ResourceTemplate (not rebuilt): a resource URI template such as "book://{id}/toc".
package io.modelcontextprotocol.kotlin.sdk.types;

public class ResourceTemplate {
    public final String uriTemplate;
    public final String name;

    public ResourceTemplate(String uriTemplate, String name) {
        this.uriTemplate = uriTemplate;
        this.name = name;
    }

    public String getUriTemplate() {
        return uriTemplate;
    }
}
