package app.parse;

import java.net.URI;

/** URL helpers of the source code. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The scheme, host and port of the url (e.g. https://www.example.com:8080), or null when it has none. */
    public static String getBaseUrl(String url) {
        try {
            URI uri = URI.create(url.trim());
            if (uri.getScheme() == null || uri.getHost() == null) return null;
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() < 0 ? "" : ":" + uri.getPort());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
