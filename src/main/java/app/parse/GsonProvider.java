package app.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's shared Gson. Callers reach the one instance as {@code get()}, {@code getGson()},
 * {@code gson()} or, from Kotlin, the field {@code gson}.
 */
public final class GsonProvider {
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The shared Gson that accepts only strict JSON (no comments, unquoted names or lone values). */
    public static final Gson strictGson = new GsonBuilder().disableHtmlEscaping()
            .setStrictness(com.google.gson.Strictness.STRICT).create();

    private GsonProvider() {
    }

    public static Gson get() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson getStrictGson() {
        return strictGson;
    }
}
