// Stands in for a book site's login (part of the book site stand-in, BookSite): a form post that
// answers a session cookie for the right password, and a members' page that needs that cookie.
package booksite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@code POST /login} (form user, password): for reader / secret, 200 with a Set-Cookie
 * "session=..." (a new session each time); else 401 "wrong user or password".
 * {@code GET /vip}: the member's page when the request carries a live session cookie, else 403.
 */
public final class LoginPage {
    public static final String USER = "reader";
    public static final String PASSWORD = "secret";

    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private LoginPage() {
    }

    /** Adds the login and members' pages to the site's server. */
    static void addTo(HttpServer server) {
        LoginPage page = new LoginPage();
        server.createContext("/login", page::login);
        server.createContext("/vip", page::vip);
    }

    private void login(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if ("POST".equals(ex.getRequestMethod()) && USER.equals(form.get("user")) && PASSWORD.equals(form.get("password"))) {
            String session = UUID.randomUUID().toString();
            sessions.put(session, USER);
            ex.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
            answer(ex, 200, "{\"user\":\"" + USER + "\"}");
        } else {
            answer(ex, 401, "wrong user or password");
        }
    }

    private void vip(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String session = null;
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("session=")) session = part.trim().substring(8);
            }
        }
        if (session != null && sessions.containsKey(session)) {
            answer(ex, 200, "<html><body><p class=\"member\">" + sessions.get(session) + "</p></body></html>");
        } else {
            answer(ex, 403, "login first");
        }
    }

    private static void answer(HttpExchange ex, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        } finally {
            ex.close();
        }
    }
}
