package io.legado.app.ui.association;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnLineImportTest {

    /** Opens link as the system would (the activity its intent filter names) and gives the dialog's message. */
    static String open(android.app.Activity main, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(OnLineImportActivity.class.getName(), main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Clears any earlier dialog so the wait below only ends on this import's answer.
        ShadowAlertDialog.reset();
        OnLineImportActivity activity = Robolectric.buildActivity(OnLineImportActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 5000; ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void importLinkDownloadsTheBookItNamesToTheShelf() throws Exception {
        android.app.Activity main = StartApp.launch(null);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in .txt get a chapter text; any other path gets the book-source JSON.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".txt")
                    ? "第1章 远方\n路。\n".getBytes(StandardCharsets.UTF_8)
                    : "{\"bookSourceUrl\":\"http://127.0.0.1/far\",\"bookSourceName\":\"Far source\"}".getBytes(StandardCharsets.UTF_8);
            // Only missing.txt answers 404, though the text body is still sent.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("missing.txt") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("Far added to the bookshelf", open(main, "moread://import/book?src=" + host + "/Far.txt"));
            // The downloaded book is stored as books/Far.txt in external files and is keyed by
            // that file's Uri.
            File file = new File(main.getExternalFilesDir(null), "books/Far.txt");
            assertEquals("Far", AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(file).toString()).getName());
            assertEquals("1 book sources imported", open(main, "moread://import/bookSource?src=" + host + "/source.json"));
            assertEquals("Far source", AppDatabase.getInstance().getBookSourceDao().getBookSource("http://127.0.0.1/far").getBookSourceName());
            assertEquals(host + "/missing.txt: HTTP 404", open(main, "moread://import/book?src=" + host + "/missing.txt"));
        } finally {
            server.stop(0);
        }
    }
}
