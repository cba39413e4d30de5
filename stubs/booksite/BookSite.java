// Stands in for the outside book sites that book sources point at (search, book info, table of contents and chapter pages, a discovery list): serves them on loopback from made-up books it holds (three of its own, then the feed server stand-in's books, so a book tapped in the feed is found), as HTML pages (for CSS and XPath rules) and as a JSON API (for JsonPath rules).
package booksite;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 (port chosen at start). HTML: {@code /search?key=K&page=P},
 * {@code /explore?page=P}, {@code /book/ID}, {@code /book/ID/toc/P} (two chapters a page, the first
 * page opened by a volume heading), {@code /book/ID/chapter/C} (chapter 2 goes on at
 * {@code /book/ID/chapter/2/2}). JSON: {@code POST /api/search} (form key, page), {@code /api/explore?page=P},
 * {@code /api/book/ID}, {@code /api/book/ID/toc?page=P}, {@code /api/book/ID/chapter/C?page=P}. Book 3's HTML
 * page offers {@code /files/lighthouse.txt}, {@code .zip} and {@code .doc}.
 * {@code /picture/1.png} is a picture of a chapter. The explore lists give ten books a page. Anything else is 404.
 * {@link #sources()} gives the two book sources that read it.
 */
public final class BookSite {

    static final int CHAPTERS_PER_PAGE = 2;
    static final int EXPLORE_PAGE_SIZE = 10;
    /** Name, author, kind, intro, chapter count. */
    private static final List<String[]> BOOKS = new ArrayList<>(List.of(
            new String[]{"星海归途", "林舟", "科幻", "一艘迷航的货船在星海里寻找回家的路。", "5"},
            new String[]{"青灯夜雨", "苏晚", "武侠", "雨夜里一盏青灯，照见江湖旧事。", "3"},
            new String[]{"海上灯塔", "林舟", "悬疑", "守塔人在灯塔下发现了一封没有寄出的信。", "2"}));

    static {
        for (String[] b : feedserver.FeedServer.catalog()) BOOKS.add(new String[]{b[0], b[1], b[2], b[3], "3"});
    }

    private static BookSite forApp;
    private final HttpServer server;

    private BookSite(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        // The login pages of the source login, kept in LoginPage.
        LoginPage.addTo(server);
    }

    /** Starts a server on a free loopback port. */
    public static BookSite start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BookSite site = new BookSite(http);
        http.start();
        return site;
    }

    /** Starts the app's server once and gives its base URL. */
    public static synchronized String useForApp() throws IOException {
        if (forApp == null) forApp = start();
        return forApp.baseUrl();
    }

    /** The scheme, host and port, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The JSON array of the two book sources (HTML rules, JSON rules) that read the app's server. */
    public static String sources() throws IOException {
        String base = useForApp();
        JsonObject html = source(base, "书城（网页）", "/search?key={{key}}&page={{page}}", "/explore?page={{page}}");
        html.add("ruleSearch", rule("bookList", "@css:li.book", "name", "@css:a.name@text",
                "author", "class.author@text##作者：", "kind", "class.kind@text", "intro", "class.intro@text",
                "coverUrl", "tag.img@src", "bookUrl", "@css:a.name@href", "lastChapter", "class.last@text",
                "wordCount", "class.words@text"));
        html.add("ruleBookInfo", rule("name", "//div[@id='info']/h1/text()",
                "author", "//p[@class='author']/text()##作者：", "kind", "//p[@class='kind']/text()",
                "intro", "//div[@class='intro']/text()", "coverUrl", "//div[@id='info']/img/@src",
                "lastChapter", "//p[@class='last']/text()", "tocUrl", "//a[@class='toc']/@href",
                "downloadUrls", "//a[@class='file']/@href"));
        html.add("ruleToc", rule("chapterList", "//ul[@class='chapters']/li", "chapterName", "a@text||span@text",
                "chapterUrl", "a@href", "isVolume", "@css:span.vol@text", "nextTocUrl", "@css:div.pages a@href"));
        html.add("ruleContent", rule("content", "id.content@textNodes", "title", "@css:h1.title@text",
                "nextContentUrl", "@css:a#next@href", "replaceRegex", "##\\n广告：[^\\n]*##"));
        JsonObject json = source(base + "/api", "书城（接口）",
                "/api/search,{\"method\":\"POST\",\"body\":\"key={{key}}&page={{page}}\"}", "/api/explore?page={{page}}");
        JsonObject list = rule("bookList", "$.books[*]", "name", "$.name", "author", "$.author", "kind", "$.kind",
                "intro", "$.intro", "coverUrl", "$.cover", "bookUrl", "$.id@js:'/api/book/' + result",
                "lastChapter", "$.last", "wordCount", "$.words");
        json.add("ruleSearch", list);
        json.add("ruleExplore", list);
        json.add("ruleBookInfo", rule("init", "$.book", "name", "$.name", "author", "$.author", "kind", "$.kind",
                "intro", "$.intro", "coverUrl", "$.cover", "lastChapter", "$.last", "tocUrl", "$.toc"));
        json.add("ruleToc", rule("chapterList", "$.chapters[*]", "chapterName", "$.title", "chapterUrl", "$.url",
                "isVolume", "$.volume", "nextTocUrl", "$.next"));
        json.add("ruleContent", rule("content", "$.paragraphs[*]", "title", "$.title", "nextContentUrl", "$.next"));
        JsonArray array = new JsonArray();
        // The review rules: the JSON source reads a chapter's review summary from an address
        // template, the HTML one from a script rule; both give /…/chapter/C/review.
        json.add("ruleReview", rule("reviewSummaryUrl", "{{baseUrl.split('?')[0]}}/review"));
        html.add("ruleReview", rule("reviewSummaryUrl", "@js:baseUrl + '/review'"));
        array.add(html);
        array.add(json);
        array.add(Manga.source(base));
        array.add(audioSource(base));
        return array.toString();
    }

    private static JsonObject source(String url, String name, String searchUrl, String exploreUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("bookSourceUrl", url);
        o.addProperty("bookSourceName", name);
        o.addProperty("bookSourceGroup", "小说");
        o.addProperty("searchUrl", searchUrl);
        o.addProperty("exploreUrl", exploreUrl);
        return o;
    }

    private static JsonObject rule(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    // ---- the books ----

    private static int chapters(int id) {
        return Integer.parseInt(BOOKS.get(id - 1)[4]);
    }

    private static String chapterTitle(int c) {
        return "第" + c + "章 " + (c == 1 ? "启程" : c == 2 ? "长夜" : "回声" + c);
    }

    /**
     * The paragraphs of chapter c of book id on page p (chapter 2 has two pages, others one); chapter 1 of 《海上灯塔》
     * (book 3) has three pictures between its paragraphs: one on a host that can't be reached, {@code /picture/1.png}
     * and {@code /picture/2.png} (which answers 404).
     */
    private static List<String> paragraphs(int id, int c, int p) {
        List<String> out = new ArrayList<>();
        int from = c == 2 ? (p - 1) * 2 + 1 : 1;
        for (int i = from; i < from + 2; i++) out.add("《" + BOOKS.get(id - 1)[0] + "》" + chapterTitle(c) + "，第" + i + "段。");
        if (id == 3 && c == 1) out.addAll(1, List.of("<img src=\"http://127.0.0.1:1/x.png\">", "<img src=\"/picture/1.png\">", "<img src=\"/picture/2.png\">"));
        return out;
    }

    /** How many times the chapter picture {@code /picture/1.png} was served. */
    public static volatile int pictureRequests;

    private static int pages(int id, int c) {
        return c == 2 ? 2 : 1;
    }

    private static List<Integer> find(String key) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < BOOKS.size(); i++) {
            if (!key.isEmpty() && (BOOKS.get(i)[0].contains(key) || BOOKS.get(i)[1].contains(key))) ids.add(i + 1);
        }
        return ids;
    }

    private static List<Integer> all(int page) {
        List<Integer> ids = new ArrayList<>();
        for (int i = (page - 1) * EXPLORE_PAGE_SIZE + 1; page >= 1 && i <= Math.min(BOOKS.size(), page * EXPLORE_PAGE_SIZE); i++) ids.add(i);
        return ids;
    }

    // ---- HTML ----

    private static String htmlList(List<Integer> ids) {
        StringBuilder sb = new StringBuilder("<html><body><ul class=\"list\">");
        for (int id : ids) {
            String[] b = BOOKS.get(id - 1);
            sb.append("<li class=\"book\"><img src=\"/cover/").append(id).append(".png\"><a class=\"name\" href=\"/book/")
                    .append(id).append("\">").append(b[0]).append("</a><span class=\"author\">作者：").append(b[1])
                    .append("</span><span class=\"kind\">").append(b[2]).append("</span><p class=\"intro\">").append(b[3])
                    .append("</p><span class=\"last\">").append(chapterTitle(chapters(id))).append("</span><span class=\"words\">")
                    .append(chapters(id) * 3).append("千字</span></li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String htmlInfo(int id) {
        String[] b = BOOKS.get(id - 1);
        return "<html><body><div id=\"info\"><h1>" + b[0] + "</h1><img src=\"/cover/" + id + ".png\"><p class=\"author\">作者：" + b[1]
                + "</p><p class=\"kind\">" + b[2] + "</p><div class=\"intro\">" + b[3] + "</div><p class=\"last\">"
                + chapterTitle(chapters(id)) + "</p><a class=\"toc\" href=\"/book/" + id + "/toc/1\">目录</a>"
                + (id == 3 ? "<a class=\"file\" href=\"/files/lighthouse.txt\">TXT</a><a class=\"file\" href=\"/files/lighthouse.zip\">ZIP</a>"
                + "<a class=\"file\" href=\"/files/lighthouse.doc\">DOC</a>" : "") + "</div></body></html>";
    }

    private static String htmlToc(int id, int page) {
        int pages = (chapters(id) + CHAPTERS_PER_PAGE - 1) / CHAPTERS_PER_PAGE;
        if (page < 1 || page > pages) return null;
        StringBuilder sb = new StringBuilder("<html><body><ul class=\"chapters\">");
        if (page == 1) sb.append("<li><span class=\"vol\">正文卷</span></li>");
        for (int c = (page - 1) * CHAPTERS_PER_PAGE + 1; c <= Math.min(chapters(id), page * CHAPTERS_PER_PAGE); c++) {
            sb.append("<li><a href=\"/book/").append(id).append("/chapter/").append(c).append("\">").append(chapterTitle(c)).append("</a></li>");
        }
        sb.append("</ul><div class=\"pages\">");
        for (int p = 1; pages > 1 && p <= pages; p++) sb.append("<a href=\"/book/").append(id).append("/toc/").append(p).append("\">").append(p).append("</a>");
        return sb.append("</div></body></html>").toString();
    }

    private static String htmlChapter(int id, int c, int page) {
        if (c < 1 || c > chapters(id) || page < 1 || page > pages(id, c)) return null;
        StringBuilder sb = new StringBuilder("<html><body><h1 class=\"title\">").append(chapterTitle(c)).append("</h1><div id=\"content\">");
        for (String p : paragraphs(id, c, page)) sb.append("<p>").append(p).append("</p>");
        sb.append("<p>广告：本站网址请收藏</p></div>");
        if (page < pages(id, c)) sb.append("<a id=\"next\" href=\"/book/").append(id).append("/chapter/").append(c).append("/").append(page + 1).append("\">下一页</a>");
        return sb.append("</body></html>").toString();
    }

    // ---- JSON ----

    private static JsonObject jsonBook(int id) {
        String[] b = BOOKS.get(id - 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", b[0]);
        o.addProperty("author", b[1]);
        o.addProperty("kind", b[2]);
        o.addProperty("intro", b[3]);
        o.addProperty("cover", "/cover/" + id + ".png");
        o.addProperty("last", chapterTitle(chapters(id)));
        o.addProperty("words", chapters(id) * 3 + "千字");
        o.addProperty("toc", "/api/book/" + id + "/toc?page=1");
        return o;
    }

    private static String jsonList(List<Integer> ids) {
        JsonArray books = new JsonArray();
        for (int id : ids) books.add(jsonBook(id));
        JsonObject o = new JsonObject();
        o.add("books", books);
        return o.toString();
    }

    private static String jsonToc(int id, int page) {
        int pages = (chapters(id) + CHAPTERS_PER_PAGE - 1) / CHAPTERS_PER_PAGE;
        if (page < 1 || page > pages) return null;
        JsonArray list = new JsonArray();
        for (int c = (page - 1) * CHAPTERS_PER_PAGE + 1; c <= Math.min(chapters(id), page * CHAPTERS_PER_PAGE); c++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", chapterTitle(c));
            o.addProperty("url", "/api/book/" + id + "/chapter/" + c + "?page=1");
            o.addProperty("volume", false);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("chapters", list);
        o.add("next", page < pages ? new com.google.gson.JsonPrimitive("/api/book/" + id + "/toc?page=" + (page + 1)) : JsonNull.INSTANCE);
        return o.toString();
    }

    private static String jsonChapter(int id, int c, int page) {
        if (c < 1 || c > chapters(id) || page < 1 || page > pages(id, c)) return null;
        JsonArray paragraphs = new JsonArray();
        for (String p : paragraphs(id, c, page)) paragraphs.add(p);
        JsonObject o = new JsonObject();
        o.addProperty("title", chapterTitle(c));
        o.add("paragraphs", paragraphs);
        o.add("next", page < pages(id, c) ? new com.google.gson.JsonPrimitive("/api/book/" + id + "/chapter/" + c + "?page=" + (page + 1)) : JsonNull.INSTANCE);
        return o.toString();
    }

    // ---- the audio book: a source of type 32 (audio) whose chapters' content is the URL of a WAV served here ----

    /** Name, author, chapter count; chapter C's sound lasts 20 + C seconds. */
    static final String[] AUDIO_BOOK = {"夜航电台", "陈声", "3"};
    /** The headers of the last sound fetched (the player sends the source's headers). */
    public static volatile Map<String, List<String>> lastAudioHeaders;

    private static JsonObject audioSource(String base) {
        JsonObject o = source(base + "/audio", "书城（有声）", "/audio/search?key={{key}}", "");
        o.addProperty("bookSourceType", 32);
        o.addProperty("header", "{\"X-Audio-Key\":\"moread\"}");
        o.add("ruleSearch", rule("bookList", "$.books[*]", "name", "$.name", "author", "$.author",
                "bookUrl", "$.url", "intro", "$.intro"));
        o.add("ruleBookInfo", rule("name", "$.name", "author", "$.author", "tocUrl", "$.toc"));
        o.add("ruleToc", rule("chapterList", "$.chapters[*]", "chapterName", "$.title", "chapterUrl", "$.url"));
        o.add("ruleContent", rule("content", "$.audio"));
        return o;
    }

    private void audio(HttpExchange ex, String path) throws IOException {
        String base = baseUrl() + "/audio";
        String[] p = path.split("/");
        int count = Integer.parseInt(AUDIO_BOOK[2]);
        String body = null;
        if (p.length == 3 && p[2].equals("search")) {
            String key = params(ex.getRequestURI().getRawQuery()).getOrDefault("key", "");
            JsonArray books = new JsonArray();
            if (!key.isEmpty() && (AUDIO_BOOK[0].contains(key) || AUDIO_BOOK[1].contains(key))) books.add(audioBook(base));
            JsonObject o = new JsonObject();
            o.add("books", books);
            body = o.toString();
        } else if (p.length == 3 && p[2].equals("book")) {
            body = audioBook(base).toString();
        } else if (p.length == 3 && p[2].equals("toc")) {
            JsonArray list = new JsonArray();
            for (int c = 1; c <= count; c++) {
                JsonObject o = new JsonObject();
                o.addProperty("title", chapterTitle(c));
                o.addProperty("url", base + "/chapter/" + c);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("chapters", list);
            body = o.toString();
        } else if (p.length == 4 && p[2].equals("chapter") && parseInt(p[3]) >= 1 && parseInt(p[3]) <= count) {
            JsonObject o = new JsonObject();
            o.addProperty("audio", base + "/sound/" + parseInt(p[3]) + ".wav");
            body = o.toString();
        } else if (p.length == 4 && p[2].equals("sound") && parseInt(p[3].replace(".wav", "")) >= 1) {
            lastAudioHeaders = new HashMap<>(ex.getRequestHeaders());
            byte[] wav = wav(20 + parseInt(p[3].replace(".wav", "")));
            ex.getResponseHeaders().set("Content-Type", "audio/wav");
            ex.sendResponseHeaders(200, wav.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(wav);
            }
            ex.close();
            return;
        }
        answer(ex, body, "application/json");
    }

    private static JsonObject audioBook(String base) {
        JsonObject o = new JsonObject();
        o.addProperty("name", AUDIO_BOOK[0]);
        o.addProperty("author", AUDIO_BOOK[1]);
        o.addProperty("intro", "深夜电台里的" + AUDIO_BOOK[2] + "段故事。");
        o.addProperty("url", base + "/book");
        o.addProperty("toc", base + "/toc");
        return o;
    }

    /** A silent 8 kHz, 8-bit mono WAV of the given length. */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int data = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        for (int i = 0; i < data; i++) b.put((byte) 0x80);
        return b.array();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/audio/")) {
            audio(ex, path);
            return;
        }
        if (path.startsWith("/files/lighthouse.")) {
            file(ex, path.substring("/files/".length()));
            return;
        }
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/manga/")) {
            answer(ex, Manga.page(path, q), "text/html");
            return;
        }
        if (path.endsWith("/review")) {
            answer(ex, review(path), "application/json");
            return;
        }
        if (path.equals("/picture/1.png")) {
            pictureRequests++;
            byte[] png = Manga.png(7);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
            ex.close();
            return;
        }
        String[] p = path.split("/");
        int page = q.containsKey("page") ? parseInt(q.get("page")) : 1;
        boolean api = p.length > 1 && p[1].equals("api");
        int at = api ? 2 : 1;
        String kind = p.length > at ? p[at] : "";
        int id = p.length > at + 1 ? parseInt(p[at + 1]) : -1;
        boolean known = id >= 1 && id <= BOOKS.size();
        String body = null;
        if (kind.equals("search") && p.length == at + 1) {
            body = api ? jsonList(find(q.getOrDefault("key", ""))) : htmlList(find(q.getOrDefault("key", "")));
            if (page != 1) body = api ? jsonList(new ArrayList<>()) : htmlList(new ArrayList<>());
        } else if (kind.equals("explore") && p.length == at + 1) {
            body = api ? jsonList(all(page)) : htmlList(all(page));
        } else if (kind.equals("book") && known && p.length == at + 2) {
            JsonObject o = new JsonObject();
            o.add("book", jsonBook(id));
            body = api ? o.toString() : htmlInfo(id);
        } else if (kind.equals("book") && known && p.length >= at + 3 && p[at + 2].equals("toc")) {
            body = api ? jsonToc(id, page) : p.length == at + 4 ? htmlToc(id, parseInt(p[at + 3])) : null;
        } else if (kind.equals("book") && known && p.length >= at + 4 && p[at + 2].equals("chapter")) {
            int c = parseInt(p[at + 3]);
            body = api ? jsonChapter(id, c, page) : htmlChapter(id, c, p.length > at + 4 ? parseInt(p[at + 4]) : 1);
        }
        answer(ex, body, api ? "application/json" : "text/html");
    }

    /**
     * A chapter's review summary, {@code {"paragraph": count}}: chapter 1 of 《青灯夜雨》 (book 2) has three reviews
     * of its first paragraph and one of its second; every other chapter has none.
     */
    private static String review(String path) {
        return path.matches("(/api)?/book/2/chapter/1/review") ? "{\"1\":3,\"2\":1}" : "{}";
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int parseInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The files book 3's HTML page offers: its text as lighthouse.txt, that file zipped (after a 说明.md), and a .doc. */
    private static void file(HttpExchange ex, String name) throws IOException {
        byte[] text = ("第1章 灯塔\n" + BOOKS.get(2)[3] + "\n").getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("说明.md"));
            out.write("# 说明\n".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new java.util.zip.ZipEntry("lighthouse.txt"));
            out.write(text);
        }
        byte[] body = name.endsWith(".zip") ? zip.toByteArray() : text;
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }

    /** Sends the body with 200, or 404 when there is none. */
    private static void answer(HttpExchange ex, String text, String type) throws IOException {
        try {
            if (text == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    // ---- an image book (manga): its own HTML pages under /manga and a source of image type ----

    /**
     * One image book, 《小猫漫游记》, of two chapters of three pictures each (small PNGs made here, as data: URIs):
     * {@code /manga/search?key=K}, {@code /manga/book/1}, {@code /manga/book/1/toc}, {@code /manga/book/1/chapter/C}.
     */
    static final class Manga {
        static final String NAME = "小猫漫游记";

        /** The source that reads these pages; its book type is the image book flag (64). */
        static JsonObject source(String base) {
            JsonObject o = BookSite.source(base + "/manga", "漫画（网页）", "/manga/search?key={{key}}", null);
            o.addProperty("bookSourceType", 64);
            o.add("ruleSearch", rule("bookList", "@css:li.book", "name", "@css:a.name@text", "author", "class.author@text",
                    "bookUrl", "@css:a.name@href"));
            o.add("ruleBookInfo", rule("name", "//div[@id='info']/h1/text()", "author", "//p[@class='author']/text()",
                    "tocUrl", "//a[@class='toc']/@href"));
            o.add("ruleToc", rule("chapterList", "//ul[@class='chapters']/li", "chapterName", "a@text", "chapterUrl", "a@href"));
            o.add("ruleContent", rule("content", "@css:#content img@src"));
            return o;
        }

        static String page(String path, Map<String, String> q) {
            String author = "<p class=\"author\">米粒</p>";
            if (path.equals("/manga/search")) {
                return "<html><body><ul>" + (NAME.contains(q.getOrDefault("key", "-")) ? "<li class=\"book\"><a class=\"name\" href=\"/manga/book/1\">"
                        + NAME + "</a><span class=\"author\">米粒</span></li>" : "") + "</ul></body></html>";
            }
            if (path.equals("/manga/book/1")) {
                return "<html><body><div id=\"info\"><h1>" + NAME + "</h1>" + author + "<a class=\"toc\" href=\"/manga/book/1/toc\">目录</a></div></body></html>";
            }
            if (path.equals("/manga/book/1/toc")) {
                return "<html><body><ul class=\"chapters\"><li><a href=\"/manga/book/1/chapter/1\">第1话</a></li>"
                        + "<li><a href=\"/manga/book/1/chapter/2\">第2话</a></li></ul></body></html>";
            }
            String prefix = "/manga/book/1/chapter/";
            int c = path.startsWith(prefix) ? parseInt(path.substring(prefix.length())) : -1;
            if (c != 1 && c != 2) return null;
            StringBuilder sb = new StringBuilder("<html><body><h1>第" + c + "话</h1><div id=\"content\">");
            for (int i = 1; i <= 3; i++) sb.append("<img src=\"").append(picture(c * 10 + i)).append("\">");
            return sb.append("</div></body></html>").toString();
        }

        /** A 40x60 PNG in one colour of its own, as a data: URI. */
        static String picture(int n) {
            return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png(n));
        }

        /** The 40x60 PNG of picture(n). */
        static byte[] png(int n) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color((n * 0x3A5F7) & 0xFFFFFF));
            g.fillRect(0, 0, 40, 60);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return out.toByteArray();
        }
    }
}
