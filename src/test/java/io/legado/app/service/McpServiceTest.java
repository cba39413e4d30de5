/*
 * Runs the MCP service the way the app does and talks to it as a client with OkHttp. startMcp
 * picks a free port, writes the port and switch preferences, starts the service recorded by the
 * shadow application, and waits until it accepts connections. After that, initialize must be
 * called, and it also sends the initialized notification. Then rpc and call send requests that
 * carry a rising id and the session id captured from earlier answers. Most tests go through
 * streamable HTTP, while one uses the WebSocket endpoint. The tests cover tool listing, argument
 * errors, Host checks, script runs, progress streaming, rebuilding the address list, and adding
 * and deleting discover containers. The service is destroyed after each test.
 */
package io.legado.app.service;

import android.app.Application;
import android.content.Intent;

import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.legado.app.StartApp;

import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The MCP service started from its switch, reached by an MCP client over streamable HTTP on loopback. */
@RunWith(RobolectricTestRunner.class)
public class McpServiceTest {
    private final OkHttpClient client = new OkHttpClient();
    private ServiceController<McpService> service;
    private String url;
    /**
     * Stays null until a response carries Mcp-Session-Id, and post sends it from then on.
     */
    private String session;
    /**
     * Each rpc call takes the next JSON-RPC id, so the ids within one test never repeat.
     */
    private int nextId = 1;
    /**
     * Kept so the discovery test can reach the main activity that startMcp launched.
     */
    private android.app.Activity main;

    /** Starts the app, turns the MCP switch on and runs the service the app starts. */
    private void startMcp() throws Exception {
        main = StartApp.launch(null);
        Application app = RuntimeEnvironment.getApplication();
        int port;
        // Binding to port 0 and closing again yields a port that was free a moment ago, which the
        // service is then told to use.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("mcpPort", port).putBoolean("mcpService", true).commit();
        // The service start is read right after the switch is written, because turning the switch
        // on is what starts the service.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(McpService.class.getName(), started.getComponent().getClassName());
        // The recorded intent is not run by itself, so the service is created and started here.
        service = Robolectric.buildService(McpService.class, started).create().startCommand(0, 1);
        assertTrue(McpService.isRunning);
        // url must be set before the loop below, because post sends every request to it.
        url = "http://127.0.0.1:" + port + "/mcp";
        // Waits up to 100 × 100 ms for the server to accept a connection. Any HTTP answer ends the
        // wait, even an error status, since the "{}" body is only a probe.
        for (int i = 0; i < 100; i++) {
            try (Response ignored = post("127.0.0.1:" + port, "{}")) {
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stop() {
        if (service != null) service.destroy();
    }

    private Response post(String host, String body) throws java.io.IOException {
        // The Host header is set explicitly so the tests can pose as other hosts. Accept lists
        // both JSON and event streams, as a streamable HTTP client sends.
        Request.Builder request = new Request.Builder().url(url).header("Host", host)
                .header("Accept", "application/json, text/event-stream")
                .post(RequestBody.create(body, MediaType.get("application/json")));
        if (session != null) request.header("Mcp-Session-Id", session);
        return client.newCall(request.build()).execute();
    }

    /** Sends one JSON-RPC request and gives its answer (from a JSON body or the SSE data line). */
    private JsonObject rpc(String method, JsonObject params) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("jsonrpc", "2.0");
        message.addProperty("id", nextId++);
        message.addProperty("method", method);
        message.add("params", params);
        try (Response response = post("127.0.0.1", message.toString())) {
            assertEquals(200, response.code());
            // The session id is taken from any answer that carries one, usually the initialize
            // answer.
            if (response.header("Mcp-Session-Id") != null) session = response.header("Mcp-Session-Id");
            String body = response.body().string();
            // For an SSE body the last "data:" line wins and its five-character prefix is dropped.
            // A plain JSON body has no such line and is parsed as it is, and trim removes the
            // space after the prefix.
            for (String line : body.split("\n")) {
                if (line.startsWith("data:")) body = line.substring(5);
            }
            return JsonParser.parseString(body.trim()).getAsJsonObject();
        }
    }

    private JsonObject initialize() throws Exception {
        JsonObject params = JsonParser.parseString("{\"protocolVersion\":\"2025-06-18\",\"capabilities\":{},"
                + "\"clientInfo\":{\"name\":\"test\",\"version\":\"1\"}}").getAsJsonObject();
        JsonObject answer = rpc("initialize", params);
        // The initialized notification has no id. Its response is only closed, and the initialize
        // answer is returned.
        try (Response ignored = post("127.0.0.1", "{\"jsonrpc\":\"2.0\",\"method\":\"notifications/initialized\"}")) {
            return answer;
        }
    }

    private JsonObject call(String tool, String arguments) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("name", tool);
        // Arguments arrive as raw JSON text, so tests can send any shape, including wrong ones.
        params.add("arguments", JsonParser.parseString(arguments));
        // Only the result member is returned; tool failures come back inside it with isError set,
        // as the tests show.
        return rpc("tools/call", params).getAsJsonObject("result");
    }

    @Test
    public void clientListsToolsAndSeesTheAppsSources() throws Exception {
        startMcp();
        assertNotNull(initialize().getAsJsonObject("result").get("serverInfo"));
        JsonArray tools = rpc("tools/list", new JsonObject()).getAsJsonObject("result").getAsJsonArray("tools");
        StringBuilder names = new StringBuilder();
        for (JsonElement tool : tools) names.append(tool.getAsJsonObject().get("name").getAsString()).append(' ');
        // The trailing space keeps a longer tool name that merely begins with list_book_sources
        // from matching.
        assertTrue(names.toString(), names.toString().contains("list_book_sources "));
        JsonObject result = call("list_book_sources", "{}");
        String text = result.getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString();
        java.util.List<io.legado.app.data.entities.BookSource> sources = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao().getAll();
        for (io.legado.app.data.entities.BookSource source : sources) {
            assertTrue(text, text.contains(source.getBookSourceUrl()));
        }
        // The text is expected to open with a count header that matches the number of sources in
        // the database.
        assertTrue(text, text.startsWith("共 " + sources.size() + " 条"));
    }

    @Test
    public void missingArgumentAnswersAnError() throws Exception {
        startMcp();
        initialize();
        JsonObject result = call("get_book_source", "{}");
        assertTrue(result.get("isError").getAsBoolean());
        // A call without url gives an error result with this message, not a JSON-RPC error.
        assertEquals("参数url不能为空", result.getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void foreignHostIsRefused() throws Exception {
        startMcp();
        // A foreign Host is answered 403, even before any initialize.
        try (Response response = post("evil.example", "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"tools/list\"}")) {
            assertEquals(403, response.code());
        }
    }

    @Test
    public void scriptRunsAgainstTheNamedSource() throws Exception {
        startMcp();
        initialize();
        io.legado.app.data.entities.BookSource source = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao().getAll().get(0);
        JsonObject arguments = new JsonObject();
        // The script is given a `source` for the named source; 1 + 2 makes 3, so the text reads
        // "<name>:3" after the result heading.
        arguments.addProperty("js", "source.bookSourceName + ':' + (1 + 2)");
        arguments.addProperty("url", source.getBookSourceUrl());
        JsonObject result = call("eval_source_js", arguments.toString());
        String text = result.getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString();
        assertTrue(text, text.startsWith("-- 结果 --\n" + source.getBookSourceName() + ":3"));
    }

    /** Over the WebSocket, a call with a progress token gets the script's debug lines as notifications, before its result. */
    @Test
    public void scriptDebugLinesStreamBeforeTheResult() throws Exception {
        startMcp();
        java.util.concurrent.BlockingQueue<String> received = new java.util.concurrent.LinkedBlockingQueue<>();
        // The WebSocket address comes from the HTTP one by swapping the scheme and the /mcp path
        // for /ws, and it asks for the "mcp" subprotocol.
        okhttp3.WebSocket socket = client.newWebSocket(new Request.Builder().url(url.replace("http:", "ws:").replace("/mcp", "/ws"))
                .header("Sec-WebSocket-Protocol", "mcp").build(), new okhttp3.WebSocketListener() {
            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                // Messages arrive on OkHttp's thread, so a blocking queue hands them to the test
                // thread.
                received.add(text);
            }
        });
        socket.send("{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"initialize\",\"params\":{\"protocolVersion\":\"2025-06-18\","
                + "\"capabilities\":{},\"clientInfo\":{\"name\":\"test\",\"version\":\"1\"}}}");
        // The initialize answer must arrive before the notification and the call are sent.
        assertNotNull(received.poll(10, java.util.concurrent.TimeUnit.SECONDS));
        socket.send("{\"jsonrpc\":\"2.0\",\"method\":\"notifications/initialized\"}");
        // The progress token "t1" in _meta asks for the script's log lines as progress
        // notifications.
        socket.send("{\"jsonrpc\":\"2.0\",\"id\":2,\"method\":\"tools/call\",\"params\":{\"name\":\"eval_source_js\",\"_meta\":{\"progressToken\":\"t1\"},"
                + "\"arguments\":{\"js\":\"java.log('step one'); java.log('step two'); 'ok'\"}}}");
        StringBuilder progress = new StringBuilder();
        JsonObject message;
        // Reads messages until one has a result, waiting up to ten seconds for each one. Each
        // progress notification must carry t1 and is added as "progress:message;", and a timeout
        // fails with the progress seen so far.
        do {
            String text = received.poll(10, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull(progress.toString(), text);
            message = JsonParser.parseString(text).getAsJsonObject();
            if (message.has("method") && message.get("method").getAsString().equals("notifications/progress")) {
                JsonObject p = message.getAsJsonObject("params");
                assertEquals("t1", p.get("progressToken").getAsString());
                progress.append(p.get("progress").getAsInt()).append(':').append(p.get("message").getAsString()).append(';');
            }
        } while (!message.has("result"));
        socket.close(1000, null);
        // The two log lines must arrive numbered 1 and 2 and in order, before the result.
        assertEquals("1:step one;2:step two;", progress.toString());
        String text = message.getAsJsonObject("result").getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString();
        assertTrue(text, text.startsWith("-- 日志 --\nstep one\nstep two\n\n-- 结果 --\nok"));
    }

    /** The device has no network at start, then one brings it 10.9.8.7: the list, and the hosts allowed, follow. */
    @Test
    @org.robolectric.annotation.Config(shadows = NewAddress.class, instrumentedPackages = "app.parse.NetworkUtils")
    public void networkChangeRebuildsTheAddressList() throws Exception {
        NewAddress.ip = null;
        startMcp();
        String newHost = "10.9.8.7" + url.substring(url.lastIndexOf(':'), url.lastIndexOf('/'));
        try (Response response = post(newHost, "{}")) {
            assertEquals(403, response.code());
        }
        NewAddress.ip = "10.9.8.7";
        McpService mcp = service.get();
        // Both lists are cleared so the checks below can only pass if the network callback
        // rebuilds them.
        mcp.addresses.clear();
        McpService.displayAddress = "";
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Fires onAvailable on each registered callback, as a network coming up would.
        for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertTrue(!mcp.addresses.isEmpty());
        assertEquals(mcp.addresses.get(0), McpService.displayAddress);
        String port = url.substring(url.lastIndexOf(':'));
        for (String address : mcp.addresses) {
            // Every address must end with the service port or be the "no connection" placeholder.
            assertTrue(address, address.endsWith(port) || address.equals(mcp.getString(com.moread.reader.R.string.network_connection_unavailable)));
        }
        assertEquals("http://" + newHost + "/mcp", McpService.displayAddress);
        // Idling runs any work that the callback posted to the main thread.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        int code = 0;
        // A code of 0 means no answer yet; this polls up to 100 times until the server answers.
        for (int i = 0; i < 100 && code == 0; i++) {
            try (Response response = post(newHost, "{}")) {
                code = response.code();
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        // Any answer other than 403 shows the new host is now accepted.
        assertTrue("answered " + code, code != 0 && code != 403);
    }

    @org.robolectric.annotation.Implements(app.parse.NetworkUtils.class)
    public static class NewAddress {
        static String ip;

        @org.robolectric.annotation.Implementation
        protected static java.util.List<java.net.InetAddress> getLocalIpAddresses() throws java.io.IOException {
            return ip == null ? java.util.List.of() : java.util.List.of(java.net.InetAddress.getByName(ip));
        }
    }

    @Test
    public void discoverContainersImportInOneBatch() throws Exception {
        startMcp();
        initialize();
        io.legado.app.data.entities.BookSource source = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao().getAll().get(0);
        JsonObject result = call("import_discover_containers",
                "{\"sourceUrls\":[\"" + source.getBookSourceUrl() + "\",\"" + source.getBookSourceUrl() + "\"],\"dynamic\":true,\"style\":1}");
        String text = result.getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString();
        assertTrue(text, text.startsWith("已新增 1 个发现容器\n- " + source.getBookSourceName() + "(id: "));
        java.util.List<io.legado.app.data.entities.ExploreContainer> saved = io.legado.app.data.AppDatabase.getInstance().getExploreContainerDao().getAll();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getStyle());
        // A containers argument holding the string "[]" answers an error result.
        JsonObject tooMany = call("import_discover_containers", "{\"containers\":\"[]\"}");
        assertTrue(tooMany.get("isError").getAsBoolean());
    }

    /** A container deleted through the MCP tool leaves the discovery tab, and its cached books go with it. */
    @Test
    public void deletedDiscoverContainerLeavesTheDiscoveryTab() throws Exception {
        startMcp();
        initialize();
        io.legado.app.data.entities.BookSource source = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao().getAll().get(0);
        call("import_discover_containers", "{\"sourceUrls\":[\"" + source.getBookSourceUrl() + "\"],\"style\":1}");
        io.legado.app.ui.main.MainActivity activity = (io.legado.app.ui.main.MainActivity) main;
        activity.findViewById(com.moread.reader.R.id.menu_discovery).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView cards = activity.findFragment(activity.discoveryId).getView()
                .findViewById(com.moread.reader.R.id.recycler_view);
        io.legado.app.ui.book.source.manage.BookSourceListTest.await(() -> cards.getAdapter().getItemCount() == 1);
        long id = io.legado.app.data.AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getId();
        // The cache file is named by the hash of the id's decimal string, inside exploreBooks; for
        // id 1, "1".hashCode() is 49, so the file is "49".
        java.io.File cached = new java.io.File(new java.io.File(activity.getCacheDir(), "exploreBooks"), String.valueOf(String.valueOf(id).hashCode()));
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), "[]".getBytes());

        // The id is sent as a number, again as a string, and along with "x" and 0; the reply
        // counts a single deletion.
        JsonObject result = call("delete_discover_containers", "{\"ids\":[" + id + ",\"" + id + "\",\"x\",0]}");
        assertEquals("已删除 1 个发现容器", result.getAsJsonArray("content").get(0).getAsJsonObject().get("text").getAsString());
        io.legado.app.ui.book.source.manage.BookSourceListTest.await(() -> cards.getAdapter().getItemCount() == 0);
        // Deleting the container must also remove its cached book list.
        assertTrue(!cached.exists());
        // A second delete of the same id finds nothing and answers an error.
        assertTrue(call("delete_discover_containers", "{\"ids\":[" + id + "]}").get("isError").getAsBoolean());
    }
}
