// The app's WebDAV client for one remote path: url the path's address. Its requests go through the app's OkHttp
// client; the Depth 0 PROPFIND that asks whether the path exists is built by the app's callback
// (app.callback2.CallbackDispatcher kind 10), the others here: the folder listing (PROPFIND Depth 1), PUT, GET,
// MKCOL and DELETE.
package webdav;

import app.callback2.CallbackDispatcher;

import java.io.IOException;
import java.net.URI;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public final class WebDav {
    public final String url;

    public WebDav(String url) {
        this.url = url;
    }

    /** One entry of a folder listing: its name, whether it is a folder, its size and last change (ms). */
    public static final class Entry {
        public final String name;
        public final boolean isDir;
        public final long size;
        public final long lastModified;

        Entry(String name, boolean isDir, long size, long lastModified) {
            this.name = name;
            this.isDir = isDir;
            this.size = size;
            this.lastModified = lastModified;
        }
    }

    private static Response execute(Request request) throws IOException {
        return uj.HttpHelperKt.getOkHttpClient().newCall(request).execute();
    }

    /** Whether the path exists (PROPFIND Depth 0 answers 207). */
    public boolean exists() throws IOException {
        Request.Builder builder = new Request.Builder();
        new CallbackDispatcher(this, 10).invoke(builder);
        try (Response response = execute(builder.build())) {
            return response.code() == 207 || response.isSuccessful();
        }
    }

    /** Makes the path a folder (MKCOL); a folder that is already there counts as made. */
    public boolean makeAsDir() throws IOException {
        try (Response response = execute(new Request.Builder().url(url).method("MKCOL", null).build())) {
            return response.isSuccessful() || response.code() == 405 && exists();
        }
    }

    /** Writes bytes to the path (PUT). */
    public void upload(byte[] bytes, String contentType) throws IOException {
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(bytes, MediaType.get(contentType))).build();
        try (Response response = execute(request)) {
            if (!response.isSuccessful()) throw new IOException("PUT " + url + ": " + response.code());
        }
    }

    /** The bytes at the path (GET). */
    public byte[] download() throws IOException {
        try (Response response = execute(new Request.Builder().url(url).get().build())) {
            if (!response.isSuccessful()) throw new IOException("GET " + url + ": " + response.code());
            return response.body().bytes();
        }
    }

    /** Removes the path (DELETE); a missing one is no error. */
    public void delete() throws IOException {
        try (Response response = execute(new Request.Builder().url(url).delete().build())) {
            if (!response.isSuccessful() && response.code() != 404) throw new IOException("DELETE " + url + ": " + response.code());
        }
    }

    /** The entries of the folder at the path (PROPFIND Depth 1), the folder itself left out. */
    public List<Entry> listFiles() throws IOException {
        String body = "<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/><getcontentlength/>"
                + "<getlastmodified/></prop></propfind>";
        Request request = new Request.Builder().url(url).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(body, MediaType.get("application/xml"))).build();
        String xml;
        try (Response response = execute(request)) {
            if (response.code() != 207) throw new IOException("PROPFIND " + url + ": " + response.code());
            xml = response.body().string();
        }
        String self = URI.create(url).getPath().replaceAll("/+$", "");
        List<Entry> entries = new ArrayList<>();
        Document document = Jsoup.parse(xml, "", Parser.xmlParser());
        for (Element item : document.select("d|response, response")) {
            String href = text(item, "href");
            String path = URI.create(href.startsWith("http") ? href : "http://host" + href).getPath().replaceAll("/+$", "");
            if (path.equals(self)) continue;
            String modified = text(item, "getlastmodified");
            long lastModified = modified.isEmpty() ? 0
                    : ZonedDateTime.parse(modified, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
            String length = text(item, "getcontentlength");
            entries.add(new Entry(path.substring(path.lastIndexOf('/') + 1),
                    !item.select("d|collection, collection").isEmpty(),
                    length.isEmpty() ? 0 : Long.parseLong(length), lastModified));
        }
        return entries;
    }

    private static String text(Element item, String name) {
        Element element = item.selectFirst("d|" + name + ", " + name);
        return element == null ? "" : element.text().trim();
    }
}
