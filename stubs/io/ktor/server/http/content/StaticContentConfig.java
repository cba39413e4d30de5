// Stand-in for ktor-server-core's StaticContentConfig (Ktor is not rebuilt here): defaultContentType guesses a
// resource's type from its name; d is the minified lambda of contentType(block), which asks the block first and
// falls back to the default.
package io.ktor.server.http.content;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.functions.Function1;

public final class StaticContentConfig {
    /** The content type of a File or URL resource from its name; application/octet-stream when unknown. */
    public Object defaultContentType(Object resource) {
        String name;
        if (resource instanceof File) {
            name = ((File) resource).getName();
        } else if (resource instanceof URL) {
            name = ((URL) resource).getPath();
        } else {
            name = String.valueOf(resource);
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    public static Object d(Function1 block, StaticContentConfig config, Object resource) {
        Object type = block.invoke(resource);
        return type != null ? type : config.defaultContentType(resource);
    }
}
