// Stand-in for Glide's fetchers of a string model (StringLoader handing the string on as a Uri to HttpUrlFetcher or
// LocalUriFetcher) under the renamed name fetch.StringFetcher: opens what the string names, an http(s) URL through
// the app's OkHttp client, a content:, file: or android.resource: URI through the content resolver, or a file path.
// mode is the data form its loader asked for (1: a stream of the named data).
package fetch;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public final class StringFetcher implements loading.Fetcher {
    public final String model;
    public final int mode;

    public StringFetcher(String model, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public InputStream open() throws IOException {
        if (model.startsWith("/")) {
            return new FileInputStream(model);
        }
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            try (Response response = uj.HttpHelperKt.getOkHttpClient().newCall(new Request.Builder().url(model).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + model);
                return new ByteArrayInputStream(response.body().bytes());
            }
        }
        InputStream in = app.context.AppContextHolder.get().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + model);
        return in;
    }
}
