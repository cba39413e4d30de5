// Stand-in for the MCP Kotlin SDK's PathSegmentTemplateMatcher (not rebuilt): matches a URI against a template
// segment by segment ("/"-separated); a "{name}" segment takes any value (score 1), a literal one must be equal
// (score 2). c is its minified factory lambda.
package io.modelcontextprotocol.kotlin.sdk.utils;

import io.modelcontextprotocol.kotlin.sdk.types.ResourceTemplate;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PathSegmentTemplateMatcher implements ResourceTemplateMatcher {
    private static final int MAX_URI_LENGTH = 2048;
    private static final int MAX_DEPTH = 50;

    private final ResourceTemplate resourceTemplate;
    private final List<String> templateParts;
    private final Map<Integer, String> variableIndices = new HashMap<>();

    public PathSegmentTemplateMatcher(ResourceTemplate resourceTemplate) {
        String template = resourceTemplate.getUriTemplate();
        if (template == null || template.trim().isEmpty()) {
            throw new IllegalArgumentException("Resource template cannot be blank");
        }
        this.resourceTemplate = resourceTemplate;
        this.templateParts = split(template);
        for (int i = 0; i < templateParts.size(); i++) {
            String part = templateParts.get(i);
            if (part.length() > 2 && part.startsWith("{") && part.endsWith("}")) {
                variableIndices.put(i, part.substring(1, part.length() - 1));
            }
        }
    }

    public static ResourceTemplateMatcher c(ResourceTemplate resourceTemplate) {
        return new PathSegmentTemplateMatcher(resourceTemplate);
    }

    private static List<String> split(String uri) {
        int start = 0;
        int end = uri.length();
        while (start < end && uri.charAt(start) == '/') start++;
        while (end > start && uri.charAt(end - 1) == '/') end--;
        return Arrays.asList(uri.substring(start, end).split("/", -1));
    }

    @Override
    public ResourceTemplate getResourceTemplate() {
        return resourceTemplate;
    }

    @Override
    public MatchResult match(String resourceUri) {
        if (resourceUri.length() > MAX_URI_LENGTH) return null;
        List<String> parts = split(resourceUri);
        if (parts.size() > MAX_DEPTH || parts.size() != templateParts.size()) return null;
        Map<String, String> variables = new LinkedHashMap<>();
        int score = 0;
        for (int i = 0; i < parts.size(); i++) {
            String value = URLDecoder.decode(parts.get(i), StandardCharsets.UTF_8);
            String variable = variableIndices.get(i);
            if (variable != null) {
                variables.put(variable, value);
                score += 1;
            } else if (value.equals(templateParts.get(i))) {
                score += 2;
            } else {
                return null;
            }
        }
        return new MatchResult(Collections.unmodifiableMap(variables), score);
    }
}
