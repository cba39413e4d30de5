// Stands in for an online (HTTP) TTS engine: serves on loopback GET /tts?text=T (or a POST to /tts of the form text=T), answering a short WAV made from T (a tone per character, its length from the text); /fail answers 500. It counts the texts it was sent.
package ttsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TtsServer {
    private static final int RATE = 8000;
    private static TtsServer forApp;
    private final HttpServer server;
    /** The texts asked for, in order. */
    public final List<String> texts = new CopyOnWriteArrayList<>();

    private TtsServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    /** Starts the app's server once (on a free loopback port) and gives its base URL. */
    public static synchronized String useForApp() throws IOException {
        if (forApp == null) {
            forApp = new TtsServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
            forApp.server.start();
        }
        return "http://127.0.0.1:" + forApp.server.getAddress().getPort();
    }

    public static TtsServer get() {
        return forApp;
    }

    /** The engine row (an httpTTS table entry as JSON) that speaks through this server. */
    public static String engine() throws IOException {
        return "{\"id\":1,\"name\":\"Loopback TTS\",\"url\":\"" + useForApp() + "/tts?text={{encodeURIComponent(speakText)}}&speed={{speakSpeed}}\",\"contentType\":\"audio/.*\"}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestMethod().equals("POST")
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : exchange.getRequestURI().getRawQuery();
        String text = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("text=")) text = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        }
        byte[] body;
        if (!exchange.getRequestURI().getPath().equals("/tts")) {
            body = "no such engine".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
        } else {
            texts.add(text);
            body = wav(text);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** 8 kHz 8-bit mono PCM: 0.1 s of a square tone per character, its pitch from the character. */
    static byte[] wav(String text) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            int period = 8 + text.charAt(i) % 32;
            for (int s = 0; s < RATE / 10; s++) data.write((s / (period / 2)) % 2 == 0 ? 0xA0 : 0x60);
        }
        int size = data.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + size, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, RATE, 4);
        le(out, RATE, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, size, 4);
        out.writeBytes(data.toByteArray());
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >>> (8 * i) & 0xFF);
    }
}
