// Stands in for the user's WebDAV server (the backup and sync target that webdav.WebDav talks to): a small WebDAV
// server on 127.0.0.1 over a folder, answering PROPFIND (Depth 0 and 1), PUT, GET, MKCOL and DELETE.
package webdavserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class WebDavServer {
    private final File root;
    private final HttpServer server;

    private WebDavServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves root (made if missing) on a free loopback port. */
    public static WebDavServer start(File root) throws IOException {
        root.mkdirs();
        return new WebDavServer(root);
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static WebDavServer forApp;

    /** Starts the server once over target/webdav and points the app's WebDAV URL setting at it. */
    public static synchronized void startForApp(android.content.Context context) throws IOException {
        if (forApp == null) forApp = start(new File("target/webdav"));
        forApp.useForApp(context);
    }

    /** Points the app's WebDAV URL setting (the preference webDavUrl) at this server. */
    public void useForApp(android.content.Context context) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("webDavUrl", url()).commit();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            send(exchange, 403, null);
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            switch (exchange.getRequestMethod()) {
                case "PROPFIND":
                    // The request body is read and dropped, so every PROPFIND gets the same three
                    // properties, whereas a WebDAV server answers the prop or propname request the
                    // body names.
                    in.readAllBytes();
                    if (!file.exists()) {
                        send(exchange, 404, null);
                        return;
                    }
                    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:multistatus xmlns:d=\"DAV:\">");
                    appendResponse(xml, path, file);
                    String depth = exchange.getRequestHeaders().getFirst("Depth");
                    File[] children = file.listFiles();
                    // Any Depth other than "0", a missing header included, lists only the direct
                    // children, whereas RFC 4918 reads a missing Depth as infinity and returns the
                    // whole subtree.
                    if (!"0".equals(depth) && children != null) {
                        String base = path.endsWith("/") ? path : path + "/";
                        for (File child : children) appendResponse(xml, base + child.getName(), child);
                    }
                    xml.append("</d:multistatus>");
                    exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
                    send(exchange, 207, xml.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                case "PUT":
                    if (!file.getParentFile().isDirectory()) {
                        send(exchange, 409, null);
                        return;
                    }
                    boolean existed = file.exists();
                    Files.write(file.toPath(), in.readAllBytes());
                    send(exchange, existed ? 204 : 201, null);
                    return;
                case "GET":
                    if (!file.isFile()) {
                        send(exchange, 404, null);
                        return;
                    }
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                    return;
                case "MKCOL":
                    if (file.exists()) {
                        send(exchange, 405, null);
                    } else {
                        send(exchange, file.getParentFile().isDirectory() && file.mkdir() ? 201 : 409, null);
                    }
                    return;
                case "DELETE":
                    if (!file.exists()) {
                        send(exchange, 404, null);
                        return;
                    }
                    delete(file);
                    send(exchange, 204, null);
                    return;
                // COPY, MOVE, PROPPATCH, LOCK and every other method get 405 here, while a class 1
                // WebDAV server under RFC 4918 must support COPY, MOVE and PROPPATCH.
                default:
                    send(exchange, 405, null);
            }
        }
    }

    private static void appendResponse(StringBuilder xml, String path, File file) {
        String href = URLEncoder.encode(path, StandardCharsets.UTF_8).replace("%2F", "/").replace("+", "%20").replace("%2B", "+");
        String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(file.lastModified()).atZone(ZoneOffset.UTC));
        xml.append("<d:response><d:href>").append(href).append("</d:href><d:propstat><d:prop>")
                .append(file.isDirectory() ? "<d:resourcetype><d:collection/></d:resourcetype>" : "<d:resourcetype/>")
                .append("<d:getcontentlength>").append(file.isDirectory() ? 0 : file.length()).append("</d:getcontentlength>")
                .append("<d:getlastmodified>").append(modified).append("</d:getlastmodified>")
                .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
