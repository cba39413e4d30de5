// Stands in for the outside feed servers that io.legado.app.feed.FeedApi reads (the rank/category host, the rank-list host, the topic-detail host and the topic-file host http://topics.example): serves their requests on loopback from made-up data it holds.
package feedserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * A small HTTP server on 127.0.0.1 (port chosen at start) that answers FeedApi's four routes:
 * <ul>
 * <li>{@code GET /v7_6_6/queryOperation?categoryFlag=1|2}: the male (1) or female (2) category list;</li>
 * <li>{@code GET /v7_6_6/queryOperation?rankFlag=1|2}: the male or female rank list;</li>
 * <li>{@code GET /v7_6_6/listDispatch?actionId=ID&pagestamp=P}: page P (10 books) of rank ID;</li>
 * <li>{@code GET /reading/ugc/topic/content/v1/?topic_id=ID}: one topic's detail;</li>
 * <li>{@code GET /topic/topic_N.json} (N 0 to 32): a list of six topics.</li>
 * </ul>
 * The app reaches it through the system property {@code feedHost} (see {@link #useForApp()}).
 */
public final class FeedServer {

    /** The setting FeedApi reads: the scheme and host that replace its servers'. */
    public static final String HOST_PROPERTY = "feedHost";

    static final int PAGE_SIZE = 10;
    static final int TOPIC_FILES = 33;
    static final int TOPICS_PER_FILE = 6;

    private static final String[] BOY_HEADS = {"星河", "九霄", "苍穹", "万古", "龙渊", "太初", "青云", "荒天", "玄黄", "紫霄", "北冥", "赤焰"};
    private static final String[] BOY_TAILS = {"剑主", "战神", "帝尊", "仙途", "神王", "霸业", "天书", "长歌", "武圣", "行者"};
    private static final String[] GIRL_HEADS = {"锦绣", "凤鸣", "春深", "月下", "花间", "青梅", "云裳", "桃夭", "清欢", "烟雨", "棠梨", "倾城"};
    private static final String[] GIRL_TAILS = {"嫡女", "王妃", "医女", "良缘", "小娇妻", "纪事", "恋曲", "心事", "归途", "长安"};
    private static final String[] BOY_AUTHORS = {"墨北辰", "江上客", "风起时", "三更灯", "白鹿行", "南山竹", "孤舟客", "夜行书生"};
    private static final String[] GIRL_AUTHORS = {"林间鹿", "苏小暖", "温酒酒", "青衫薄", "桃花醉", "沈清辞", "秋水长", "半夏微"};
    /** Category name, sub-category name, actionId. */
    private static final String[][] BOY_CATEGORIES = {
            {"玄幻", "东方玄幻", "600101"}, {"仙侠", "修真文明", "600102"}, {"都市", "都市生活", "600103"},
            {"历史", "架空历史", "600104"}, {"科幻", "星际文明", "600105"}, {"游戏", "虚拟网游", "600106"}};
    private static final String[][] GIRL_CATEGORIES = {
            {"古代言情", "宫闱宅斗", "600201"}, {"现代言情", "豪门世家", "600202"}, {"幻想言情", "异世大陆", "600203"},
            {"青春校园", "青春纯爱", "600204"}, {"悬疑推理", "推理侦探", "600205"}, {"仙侠奇缘", "古典仙侠", "600206"}};
    /** Rank title and actionId; the first six are the ranks FeedApi's recommend and category pages read. */
    private static final String[][] BOY_RANKS = {
            {"今日风向标", "500268"}, {"荒书必看", "500306"}, {"黑马神作", "500286"}, {"一看就上头", "500426"},
            {"热门飙升", "502256"}, {"猜你喜欢", "500277"}, {"完本精选", "500330"}, {"新书榜", "500340"}};
    private static final String[][] GIRL_RANKS = {
            {"今日风向标", "500271"}, {"荒书必看", "500309"}, {"黑马神作", "500289"}, {"一看就上头", "500429"},
            {"热门飙升", "502257"}, {"猜你喜欢", "500280"}, {"完本精选", "500331"}, {"新书榜", "500341"}};
    /** Topic id, title, card tips, one-line content, intro HTML, subscribers. */
    private static final String[][] TOPICS = {
            {"7001", "有没有主角一路升级打怪的爽文？", "1.2万人参与", "想找节奏快、不憋屈的升级流", "<p>求推荐<b>升级流</b>爽文</p><br/><p>节奏快&amp;不虐主</p>", "12034"},
            {"7002", "求宫斗宅斗，女主聪明不圣母", "8650人参与", "最好是嫡女逆袭", "<p>女主要有脑子</p><br><p>宅斗&nbsp;宫斗都可以</p>", "8650"},
            {"7003", "书荒了，想看完结的仙侠", "5320人参与", "完本优先，篇幅不限", "<p>只看<i>完本</i>仙侠</p>", "5320"},
            {"7004", "科幻迷集合：星际题材推荐", "", "硬科幻软科幻都行", "<p>星辰大海&lt;宇宙&gt;</p>", "2410"},
            {"7005", "甜宠文求推荐，越甜越好", "9980人参与", "", "<p>只要甜</p><br/><p>不要虐</p>", "9980"},
            {"7006", "历史架空：穿越后种田经商", "3100人参与", "种田经商流", "<p>种田、经商、慢节奏</p>", "3100"},
            {"7007", "悬疑推理，烧脑的来", "4470人参与", "推理要严谨", "<p>本格也好社会派也好</p>", "4470"},
            {"7008", "都市异能有哪些好看的", "2980人参与", "", "<p>都市+异能</p>", "2980"},
            {"7009", "青春校园，回忆杀", "6120人参与", "适合睡前看", "<p>青春&amp;回忆</p>", "6120"},
            {"7010", "网游小说推荐", "1750人参与", "电竞也行", "<p>网游、电竞</p>", "1750"},
            {"7011", "女主修仙，大女主", "7340人参与", "女主独立", "<p>大女主修仙</p>", "7340"},
            {"7012", "老书虫的压箱底", "15200人参与", "冷门佳作", "<p>冷门但好看</p><br/><p>欢迎补充</p>", "15200"},
    };

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Book> boyBooks = makeBooks(BOY_HEADS, BOY_TAILS, BOY_AUTHORS, BOY_CATEGORIES, 3100000L);
    private final List<Book> girlBooks = makeBooks(GIRL_HEADS, GIRL_TAILS, GIRL_AUTHORS, GIRL_CATEGORIES, 3200000L);
    private final HttpServer server;

    private FeedServer(HttpServer server) {
        this.server = server;
        server.createContext("/v7_6_6/queryOperation", ex -> answer(ex, queryOperation(params(ex))));
        server.createContext("/v7_6_6/listDispatch", ex -> answer(ex, listDispatch(params(ex))));
        server.createContext("/reading/ugc/topic/content/v1/", ex -> answer(ex, topicDetail(params(ex))));
        server.createContext("/topic/", ex -> answer(ex, topicFile(ex.getRequestURI().getPath())));
        server.createContext("/cover/", FeedServer::cover);
        server.createContext("/", ex -> answer(ex, null));
    }

    /** A book's cover (/cover/<prefix>/<bid>/t5_<bid>.jpg): a placeholder, one solid shape in a colour of its path. */
    private static void cover(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x404040 | (ex.getRequestURI().getPath().hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }

    /** Starts a server on a free loopback port. */
    public static FeedServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        FeedServer feed = new FeedServer(http);
        http.start();
        return feed;
    }

    /** Starts a server and points the app's feed setting at it. */
    public static FeedServer useForApp() throws IOException {
        FeedServer feed = start();
        System.setProperty(HOST_PROPERTY, feed.baseUrl());
        return feed;
    }

    /** The scheme, host and port, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server until the process ends, printing its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    // ---- routes ----

    private String queryOperation(Map<String, String> q) {
        JsonObject out = new JsonObject();
        if (q.containsKey("categoryFlag")) {
            boolean male = "1".equals(q.get("categoryFlag"));
            JsonArray list = new JsonArray();
            for (String[] c : male ? BOY_CATEGORIES : GIRL_CATEGORIES) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryName", c[0]);
                o.addProperty("actionId", Long.parseLong(c[2]));
                o.addProperty("bookCount", countInCategory(male ? boyBooks : girlBooks, c[0]));
                o.addProperty("img", "");
                list.add(o);
            }
            out.add("boyCategoryList", male ? list : new JsonArray());
            out.add("girlCategoryList", male ? new JsonArray() : list);
        }
        if (q.containsKey("rankFlag")) {
            boolean male = "1".equals(q.get("rankFlag"));
            JsonArray list = new JsonArray();
            for (String[] r : male ? BOY_RANKS : GIRL_RANKS) {
                JsonObject o = new JsonObject();
                o.addProperty("title", r[0]);
                o.addProperty("actionTag", male ? "boy" : "girl");
                o.addProperty("actionId", Long.parseLong(r[1]));
                list.add(o);
            }
            out.add("rank", list);
        }
        return gson.toJson(out);
    }

    private String listDispatch(Map<String, String> q) {
        String id = q.getOrDefault("actionId", "");
        int page = parseInt(q.get("pagestamp"));
        List<Book> pool = rankPool(id);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (pool != null && page >= 0) {
            List<Book> order = new ArrayList<>(pool);
            Collections.shuffle(order, new Random(Long.parseLong(id)));
            for (int i = page * PAGE_SIZE; i < Math.min(order.size(), (page + 1) * PAGE_SIZE); i++) {
                list.add(order.get(i).toJson());
            }
        }
        out.addProperty("code", pool == null ? -1 : 0);
        out.add("bookList", list);
        return gson.toJson(out);
    }

    private String topicDetail(Map<String, String> q) {
        String id = q.getOrDefault("topic_id", "");
        for (int t = 0; t < TOPICS.length; t++) {
            String[] topic = TOPICS[t];
            if (!topic[0].equals(id)) continue;
            JsonObject skeleton = new JsonObject();
            skeleton.addProperty("data", topic[4]);
            JsonObject content = new JsonObject();
            content.add("skeleton", skeleton);
            JsonArray books = new JsonArray();
            List<Book> pool = t % 2 == 0 ? boyBooks : girlBooks;
            for (int i = 0; i < 5; i++) {
                Book b = pool.get((t * 7 + i * 13) % pool.size());
                JsonObject o = new JsonObject();
                o.addProperty("book_name", b.title);
                o.addProperty("author", b.author);
                o.addProperty("book_id", b.bid);
                o.addProperty("thumb_url", "");
                o.addProperty("abstract", b.intro);
                o.addProperty("read_cnt_text", (b.words / 10000) + "." + (i + 1) + "万人在读");
                books.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", topic[1]);
            data.addProperty("content", gson.toJson(content));
            data.addProperty("subscribe_booklist_cnt", Integer.parseInt(topic[5]));
            data.add("book_rank_list", books);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", data);
            return gson.toJson(out);
        }
        return null;
    }

    private String topicFile(String path) {
        if (!path.startsWith("/topic/topic_") || !path.endsWith(".json")) return null;
        int no = parseInt(path.substring("/topic/topic_".length(), path.length() - ".json".length()));
        if (no < 0 || no >= TOPIC_FILES) return null;
        JsonArray list = new JsonArray();
        for (int i = 0; i < TOPICS_PER_FILE; i++) {
            String[] topic = TOPICS[(no + i) % TOPICS.length];
            list.add(topicItem(topic));
        }
        return gson.toJson(list);
    }

    /** A topic as listed in the topic files and in assets/topics_ok.json. */
    static JsonObject topicItem(String[] topic) {
        JsonObject o = new JsonObject();
        o.addProperty("topic_id", topic[0]);
        o.addProperty("title", topic[1]);
        o.addProperty("card_tips", topic[2]);
        o.addProperty("content", topic[3]);
        return o;
    }

    // ---- data ----

    private List<Book> rankPool(String actionId) {
        for (String[] r : BOY_RANKS) if (r[1].equals(actionId)) return boyBooks;
        for (String[] r : GIRL_RANKS) if (r[1].equals(actionId)) return girlBooks;
        return null;
    }

    private static int countInCategory(List<Book> pool, String category) {
        int n = 0;
        for (Book b : pool) if (b.category.equals(category)) n++;
        return n;
    }

    /** Title, author, category and intro of each made-up book (the book site stand-in holds them too). */
    public static List<String[]> catalog() {
        List<String[]> out = new ArrayList<>();
        List<Book> books = makeBooks(BOY_HEADS, BOY_TAILS, BOY_AUTHORS, BOY_CATEGORIES, 3100000L);
        books.addAll(makeBooks(GIRL_HEADS, GIRL_TAILS, GIRL_AUTHORS, GIRL_CATEGORIES, 3200000L));
        for (Book b : books) out.add(new String[]{b.title, b.author, b.category, b.intro});
        return out;
    }

    /** One book per head and tail pair (120), categories and authors taken in turn. */
    private static List<Book> makeBooks(String[] heads, String[] tails, String[] authors, String[][] categories, long firstBid) {
        List<Book> books = new ArrayList<>();
        for (String head : heads) {
            for (String tail : tails) {
                int i = books.size();
                String[] cat = categories[i % categories.length];
                Book b = new Book();
                b.title = head + tail;
                b.author = authors[(i / categories.length) % authors.length];
                b.bid = firstBid + i;
                b.category = cat[0];
                b.subCategory = cat[1];
                b.intro = cat[1] + "故事。《" + b.title + "》讲述了一段" + cat[0] + "旅程，全书分为" + (i % 5 + 2) + "卷。";
                b.words = (20 + (i * 37) % 300) * 10000;
                b.chapters = 80 + (i * 11) % 900;
                b.finished = i % 3 == 0 ? 1 : 0;
                books.add(b);
            }
        }
        return books;
    }

    private static final class Book {
        String title;
        String author;
        long bid;
        String category;
        String subCategory;
        String intro;
        int words;
        int chapters;
        int finished;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("author", author);
            o.addProperty("bid", bid);
            o.addProperty("intro", intro);
            o.addProperty("catel2name", category);
            o.addProperty("catel3name", subCategory);
            o.addProperty("lastChapter", chapters);
            o.addProperty("totalWords", words);
            o.addProperty("finished", finished);
            o.addProperty("score", String.format(Locale.ROOT, "%.1f", 7.5 + (bid % 25) / 10.0));
            return o;
        }
    }

    // ---- HTTP ----

    private static Map<String, String> params(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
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

    /** Sends the JSON with 200, or 404 when there is none; anything but GET gets 405. */
    private static void answer(HttpExchange ex, String json) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            if (json == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
