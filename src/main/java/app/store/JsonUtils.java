package app.store;

import app.context.AppContextHolder;
import app.data.AppContext;

import android.preference.PreferenceManager;

import options.ExportOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings export (FunctionDispatch[10]): the parts chosen in the export dialog (ExportOptions) are
 * collected into one map, written as JSON to fileName.
 */
public final class JsonUtils {
    /** The name of the exported file. */
    public static String fileName = "exportConfig.json";

    private JsonUtils() {
    }

    /** The chosen parts by name: the book sources, and the app's preferences. */
    public static Map<String, Object> collect() {
        Map<String, Object> data = new LinkedHashMap<>();
        if (ExportOptions.checked[ExportOptions.SOURCES]) {
            data.put("bookSources", AppContext.get().bookSourceDao().getAll());
        }
        if (ExportOptions.checked[ExportOptions.SETTINGS]) {
            data.put("config", new LinkedHashMap<>(
                    PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext()).getAll()));
        }
        return data;
    }
}
