package app.mcp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.legado.app.data.entities.BookSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** JSON output of the MCP tools: indented, not HTML-escaped, cut to a length. */
public final class JsonUtils {
    public static final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create();

    private JsonUtils() {
    }

    /** text, cut to max characters with a note of how much was left out. */
    public static String truncate(int max, String text) {
        if (text.length() <= max) return text;
        return text.substring(0, max) + "\n…(已截断,共 " + text.length() + " 字符)";
    }

    /** The sources whose name, url or group holds search (any case), each as name, url, group and switches. */
    public static ArrayList filterSources(String search, List<BookSource> sources) {
        String needle = search == null || search.isBlank() ? null : search.toLowerCase(Locale.ROOT);
        ArrayList<Map<String, Object>> rows = new ArrayList<>();
        for (BookSource source : sources) {
            String group = source.getBookSourceGroup() == null ? "" : source.getBookSourceGroup();
            if (needle != null && !(source.getBookSourceName() + "\n" + source.getBookSourceUrl() + "\n" + group)
                    .toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bookSourceName", source.getBookSourceName());
            row.put("bookSourceUrl", source.getBookSourceUrl());
            row.put("bookSourceGroup", group);
            row.put("enabled", source.getEnabled());
            row.put("enabledExplore", source.getEnabledExplore());
            rows.add(row);
        }
        return rows;
    }

    /** A script's value as text: strings as they are, anything else as JSON. */
    public static String stringify(Object value) {
        return value instanceof String ? (String) value : gson.toJson(value);
    }
}
