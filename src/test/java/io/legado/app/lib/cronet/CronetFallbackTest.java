package io.legado.app.lib.cronet;

import com.sun.net.httpserver.HttpServer;

import io.legado.app.StartApp;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 111: where Cronet's library does not load, the app's HTTP calls go on through OkHttp. */
@RunWith(RobolectricTestRunner.class)
public class CronetFallbackTest {

    @Test
    public void callGoesThroughOkHttpWhenCronetDoesNotLoad() throws Exception {
        StartApp.launch(null);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "served".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = uj.HttpHelperKt.getOkHttpClient();
            assertTrue(client.interceptors().stream().anyMatch(i -> i instanceof CronetCoroutineInterceptor));
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/page").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals("served", response.body().string());
            }
            assertNull(CronetHelperKt.getCronetEngine());
        } finally {
            server.stop(0);
        }
    }
}
