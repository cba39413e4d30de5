// Stand-in for ktor-http-cio's CIOHeaders (the headers of a parsed request or response, in arrival order); a is the
// lambda of names() under its minified name: the name of the header at an index.
package io.ktor.http.cio;

import java.util.List;

public final class CIOHeaders {
    private final List<String> names;

    public CIOHeaders(List<String> names) {
        this.names = names;
    }

    public String nameAt(int index) {
        return names.get(index);
    }

    public static String a(CIOHeaders headers, Integer index) {
        return headers.nameAt(index);
    }
}
