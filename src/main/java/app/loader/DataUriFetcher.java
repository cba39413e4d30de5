/*
 * Turns a whole data: URI into an in-memory stream. The text after the first comma is the payload,
 * and the text between the scheme and that comma decides between base64 and percent decoding.
 */
package app.loader;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import loading.Fetcher;

/** The data of a data: URI ("data:[type][;base64],payload"): base64-decoded, or percent-decoded text. */
public final class DataUriFetcher implements Fetcher {
    public final String uri;

    public DataUriFetcher(String uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open() throws IOException {
        int comma = uri.indexOf(',');
        // Only the first 32 characters go into the message, so a long payload does not fill it.
        if (comma < 0) throw new IOException("Not a data URI: " + uri.substring(0, Math.min(uri.length(), 32)));
        // Takes the first five characters as "data:" without checking them.
        String meta = uri.substring(5, comma);
        String payload = uri.substring(comma + 1);
        byte[] data;
        try {
            // A literal plus is escaped to %2B first, so URLDecoder keeps it as a plus instead of
            // turning it into a space.
            data = meta.endsWith(";base64")
                    ? Base64.decode(payload, Base64.DEFAULT)
                    : URLDecoder.decode(payload.replace("+", "%2B"), "UTF-8").getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Bad base64 or a bad percent escape raises IllegalArgumentException, which is
            // rethrown so callers see only IOException.
            throw new IOException(e);
        }
        return new ByteArrayInputStream(data);
    }
}
