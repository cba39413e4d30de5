// Stand-in for ktor-server-core's ResponsePushBuilder (Ktor is not rebuilt here): the URL of a pushed resource, its
// encoded path and its query parameters.
package io.ktor.server.response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResponsePushBuilder {
    public String encodedPath = "";
    public final Map<String, List<String>> parameters = new LinkedHashMap<>();

    public void appendParameter(String name, List<String> values) {
        parameters.computeIfAbsent(name, key -> new ArrayList<>()).addAll(values);
    }
}
