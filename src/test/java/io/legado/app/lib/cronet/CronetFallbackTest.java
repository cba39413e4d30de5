/*
 * Checks that HTTP keeps working when the Cronet engine cannot load. The shared OkHttpClient still
 * carries the Cronet interceptor, yet answers through OkHttp. A call also starts a background
 * download of the library named in settings, which is installed only when its MD5 matches. Both
 * tests serve pages from a local HttpServer on a free port and stop it in finally.
 */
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

/** Where Cronet's library does not load, the app's HTTP calls go on through OkHttp. */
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
            // The client comes from the app's HTTP helper after launch. The interceptor check
            // shows the Cronet path is wired in, so the plain answer below shows the fallback at
            // work.
            OkHttpClient client = uj.HttpHelperKt.getOkHttpClient();
            assertTrue(client.interceptors().stream().anyMatch(i -> i instanceof CronetCoroutineInterceptor));
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/page").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals("served", response.body().string());
            }
            // No engine exists, so the body above came through OkHttp.
            assertNull(CronetHelperKt.getCronetEngine());
        } finally {
            server.stop(0);
        }
    }

    /** Where the engine does not load, the library named by the settings is fetched and installed when its MD5 matches. */
    @Test
    public void fallbackFetchesTheLibraryAndChecksItsMd5() throws Exception {
        StartApp.launch(null);
        byte[] library = "cronet library bytes".getBytes(StandardCharsets.UTF_8);
        // Counts requests for the library file; the download runs on its own thread and can only
        // be observed through the server.
        java.util.concurrent.atomic.AtomicInteger fetches = new java.util.concurrent.atomic.AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/libcronet.so", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, library.length);
            exchange.getResponseBody().write(library);
            exchange.close();
        });
        server.createContext("/page", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Where an installed library would be placed; it is deleted below so exists() reflects
        // only what this test causes.
        java.io.File installed = CronetLoader.libFile();
        try {
            OkHttpClient client = uj.HttpHelperKt.getOkHttpClient();
            // A wrong MD5: the download is dropped and nothing is installed.
            installed.delete();
            CronetLoader.setDownload(false);
            app.parse.FileUtils.putString(context, "cronetLibUrl", base + "/libcronet.so");
            app.parse.FileUtils.putString(context, "cronetLibMd5", "00000000000000000000000000000000");
            // The page call succeeds at once; the library fetch runs in the background afterwards.
            try (Response response = client.newCall(new Request.Builder().url(base + "/page").build()).execute()) {
                assertEquals("ok", response.body().string());
            }
            // Waits up to five seconds for the first fetch, then 500 ms more so a download being
            // dropped has time to finish before checking that nothing was installed.
            for (int i = 0; i < 100 && fetches.get() == 0; i++) Thread.sleep(50);
            Thread.sleep(500);
            assertEquals(1, fetches.get());
            assertTrue(!installed.exists());
            // The right MD5: the next call's fallback fetches it again and installs it.
            app.parse.FileUtils.putString(context, "cronetLibMd5", CronetLoader.getFileMD5(writeTemp(library)));
            try (Response response = client.newCall(new Request.Builder().url(base + "/page").build()).execute()) {
                assertEquals("ok", response.body().string());
            }
            // Polls up to five seconds for the file; it must hold exactly the served bytes, and a
            // fetch count of 2 shows a second download rather than reuse of the dropped one.
            for (int i = 0; i < 100 && !installed.exists(); i++) Thread.sleep(50);
            assertTrue(java.util.Arrays.equals(library, java.nio.file.Files.readAllBytes(installed.toPath())));
            assertEquals(2, fetches.get());
            assertNull(CronetHelperKt.getCronetEngine());
        } finally {
            // Clearing cronetLibUrl keeps later calls in this process from asking the stopped
            // server for the library.
            app.parse.FileUtils.putString(context, "cronetLibUrl", null);
            server.stop(0);
        }
    }

    /**
     * Writes the bytes to a new temp file because getFileMD5 takes a File.
     */
    private static java.io.File writeTemp(byte[] bytes) throws Exception {
        java.io.File file = java.io.File.createTempFile("lib", ".so");
        java.nio.file.Files.write(file.toPath(), bytes);
        return file;
    }
}
