// Stands in for the outside sites that RSS sources point at: serves on loopback two RSS XML feeds, an HTML article list in pages, article pages and their images, from made-up articles it holds; any other path is 404.
package rsssite;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A small HTTP server on 127.0.0.1 (port chosen at start): {@code /feed/news.xml} and
 * {@code /feed/tech.xml} (RSS 2.0), {@code /list/tech?page=P} (HTML list, two articles a page, a
 * {@code a.next} link to the next page), {@code /article/FEED/N} (HTML), {@code /img/FEED-N.png}.
 * {@link #sources()} gives the three RSS sources that read it.
 */
public final class RssSite {
    /** Per feed: its name and its articles' titles. */
    private static final String[][] FEEDS = {
            {"news", "港口新开一条夜航线", "老城区的图书馆重新开放", "秋季集市周末开张"},
            {"tech", "一块更省电的屏幕", "开源编辑器发布新版", "家用机器人学会叠衣服"},
    };
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    private static RssSite forApp;
    private final HttpServer server;

    private RssSite(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    /** Starts the app's server once (on a free loopback port) and gives its base URL. */
    public static synchronized String useForApp() throws IOException {
        if (forApp == null) {
            forApp = new RssSite(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
            forApp.server.start();
        }
        InetSocketAddress address = forApp.server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /**
     * The JSON array of its RSS sources: the two feeds as the two sorts of one source (no list rule,
     * so RSS XML); the HTML list with its rules and a sort URL made by a script; an address that is 404.
     */
    public static String sources() throws IOException {
        String base = useForApp();
        JsonArray array = new JsonArray();
        array.add(source(base + "/", "站点快讯", "新闻::/feed/news.xml\n科技::/feed/tech.xml"));
        JsonObject list = source(base + "/list", "科技列表", "<js>baseUrl + '/tech'</js>");
        list.addProperty("ruleArticles", "class.item");
        list.addProperty("ruleTitle", "a@text");
        list.addProperty("ruleLink", "a@href");
        list.addProperty("rulePubDate", "class.date@text");
        list.addProperty("ruleImage", "img@src");
        list.addProperty("ruleNextPage", "class.next@href");
        list.addProperty("ruleContent", "id.content@html");
        array.add(list);
        array.add(source(base + "/gone", "失效源", null));
        return array.toString();
    }

    private static JsonObject source(String url, String name, String sortUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("sourceUrl", url);
        o.addProperty("sourceName", name);
        o.addProperty("sortUrl", sortUrl);
        o.addProperty("enabled", true);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String base = "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort();
        String[] parts = path.split("/");
        int feed = parts.length > 2 ? feed(parts[2].replaceAll("(\\.xml|-\\d+\\.png)$", "")) : -1;
        if (path.matches("/feed/\\w+\\.xml") && feed >= 0) {
            answer(ex, rss(base, feed).getBytes(StandardCharsets.UTF_8), "application/rss+xml; charset=utf-8");
        } else if (path.equals("/list/tech")) {
            int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
            answer(ex, htmlList(page).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else if (path.matches("/article/\\w+/\\d+") && feed >= 0 && Integer.parseInt(parts[3]) < FEEDS[feed].length) {
            answer(ex, article(feed, Integer.parseInt(parts[3])).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else if (path.matches("/img/\\w+-\\d+\\.png") && feed >= 0) {
            answer(ex, PNG, "image/png");
        } else {
            answer(ex, null, null);
        }
    }

    private static int feed(String name) {
        for (int i = 0; i < FEEDS.length; i++) if (FEEDS[i][0].equals(name)) return i;
        return -1;
    }

    private static String rss(String base, int feed) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>")
                .append(FEEDS[feed][0]).append("</title>");
        for (int n = 1; n < FEEDS[feed].length; n++) {
            String name = FEEDS[feed][0];
            out.append("<item><title>").append(FEEDS[feed][n]).append("</title><link>").append(base).append("/article/")
                    .append(name).append('/').append(n).append("</link><pubDate>Mon, 0").append(n)
                    .append(" Dec 2026 08:00:00 GMT</pubDate><description><![CDATA[<p>").append(FEEDS[feed][n])
                    .append("的摘要</p>]]></description><enclosure url=\"").append(base).append("/img/").append(name)
                    .append('-').append(n).append(".png\" type=\"image/png\"/></item>");
        }
        return out.append("</channel></rss>").toString();
    }

    private static String htmlList(int page) {
        StringBuilder out = new StringBuilder("<html><body><ul>");
        for (int n = page * 2 - 1; n <= page * 2 && n < FEEDS[1].length; n++) {
            out.append("<li class=\"item\"><img src=\"/img/tech-").append(n).append(".png\"><a href=\"/article/tech/")
                    .append(n).append("\">").append(FEEDS[1][n]).append("</a><span class=\"date\">2026-12-0").append(n)
                    .append("</span></li>");
        }
        out.append("</ul>");
        if (page * 2 + 1 < FEEDS[1].length) out.append("<a class=\"next\" href=\"/list/tech?page=").append(page + 1).append("\">下一页</a>");
        return out.append("</body></html>").toString();
    }

    private static String article(int feed, int n) {
        return "<html><body><h1>" + FEEDS[feed][n] + "</h1><div id=\"content\"><p>" + FEEDS[feed][n] + "：正文第一段。</p>"
                + "<img src=\"/img/" + FEEDS[feed][0] + "-" + n + ".png\"><p>正文第二段。</p></div></body></html>";
    }

    /** Sends the body with 200, or 404 when there is none. */
    private static void answer(HttpExchange ex, byte[] body, String type) throws IOException {
        try {
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
