// Stands in for the app's update sources (the URLs of its "updateUrls" setting): serves update manifests and the package
// files they name on loopback.
package updateserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP server on 127.0.0.1 (port chosen at start):
 * <ul>
 * <li>{@code GET /newer.json}: a manifest of version 1.0.5 (code 105), one package for arm64-v8a and a universal one;</li>
 * <li>{@code GET /packages/NAME}: the package file NAME (its bytes name the file).</li>
 * </ul>
 * The app reaches it through its "updateUrls" setting.
 */
public final class UpdateServer {
    private final HttpServer server;

    private UpdateServer(HttpServer server) {
        this.server = server;
        server.createContext("/newer.json", ex -> answer(ex, manifest("1.0.5", 105).toString()));
        server.createContext("/packages/", ex -> answer(ex, "package " + ex.getRequestURI().getPath().substring(10)));
        server.createContext("/", ex -> answer(ex, null));
    }

    /** Starts a server on a free loopback port. */
    public static UpdateServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        UpdateServer update = new UpdateServer(http);
        http.start();
        return update;
    }

    private static UpdateServer shared;

    /** Starts the server once and, when the app's "updateUrls" setting is unset, points it at the newer manifest. */
    public static synchronized UpdateServer useForApp(android.content.Context context) throws IOException {
        if (shared == null) shared = start();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains("updateUrls")) prefs.edit().putString("updateUrls", shared.baseUrl() + "/newer.json").apply();
        return shared;
    }

    /** The scheme, host and port, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject manifest(String versionName, int versionCode) {
        JsonObject manifest = new JsonObject();
        manifest.addProperty("versionName", versionName);
        manifest.addProperty("versionCode", versionCode);
        manifest.addProperty("updateLog", "Version " + versionName);
        JsonArray packages = new JsonArray();
        for (String abi : new String[]{"arm64-v8a", ""}) {
            JsonObject pkg = new JsonObject();
            String file = "moread-" + versionName + (abi.isEmpty() ? "" : "-" + abi) + ".apk";
            pkg.addProperty("abi", abi);
            pkg.addProperty("url", baseUrl() + "/packages/" + file);
            pkg.addProperty("fileName", file);
            packages.add(pkg);
        }
        manifest.add("packages", packages);
        return manifest;
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        try (ex) {
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
