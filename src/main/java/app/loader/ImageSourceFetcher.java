/*
 * Fetches an image source's bytes over HTTP and returns them as an in-memory stream. open first
 * checks the loadOnlyWifi flag in toolArgs against the active network. It then builds an OkHttp
 * request from the source's URL and headers, runs it synchronously on the shared client, and reads
 * the whole body before the response closes.
 */
package app.loader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.context.AppContextHolder;
import loading.Fetcher;
import loading.ImageSource;
import okhttp3.Request;
import okhttp3.Response;
import options.ToolArgs;

/**
 * An image source's data, fetched with its headers through the app's HTTP client; with the
 * loadOnlyWifi option set it is fetched only on Wi-Fi.
 */
public final class ImageSourceFetcher implements Fetcher {
    public final ImageSource source;
    public final ToolArgs toolArgs;

    public ImageSourceFetcher(ImageSource source, ToolArgs toolArgs) {
        this.source = source;
        this.toolArgs = toolArgs;
    }

    @Override
    public InputStream open() throws IOException {
        // Only a Boolean TRUE under the flag enables the check; a missing or non-Boolean value
        // lets the request go out on any network.
        if (Boolean.TRUE.equals(toolArgs.get(ImageLoader.LOAD_ONLY_WIFI)) && !onWifi()) {
            throw new IOException("Images load only on Wi-Fi: " + source.url);
        }
        Request.Builder request = new Request.Builder().url(source.url);
        for (Map.Entry<String, String> header : source.headers.entrySet()) {
            // header() replaces an earlier value of the same name instead of adding a second one.
            request.header(header.getKey(), header.getValue());
        }
        // execute() blocks the calling thread, and try-with-resources closes the response, which
        // is why the body is copied into a byte array before returning.
        try (Response response = uj.HttpHelperKt.getOkHttpClient().newCall(request.build()).execute()) {
            // Any status outside 200 to 299 becomes an IOException that carries the code.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + source.url);
            return new ByteArrayInputStream(response.body().bytes());
        }
    }

    private static boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // With no active network the capabilities are null and this returns false. A Wi-Fi
        // transport on the active network counts even when other transports are present.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
