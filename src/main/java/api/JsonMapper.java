/*
 * Builds the HTTP-log API's replies from HttpLogStore. getHttpLogs copies up to a limit of the
 * store's entries into ordered maps and adds the recording flag beside them. setHttpLogRecording
 * reads a JSON body and sets that flag. Both wrap their result in a ReturnData.
 */
package api;

import app.autotask.HttpLogStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.legado.app.api.ReturnData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.HttpLogEntry;

/** The HTTP-log part of the app's API: the latest exchanges, and the recording switch. */
public final class JsonMapper {
    /**
     * Only static methods, so the class is never instantiated.
     */
    private JsonMapper() {
    }

    /** parameters "limit" (default 50): {recording, logs: [{id, time, method, url, statusCode, duration, error}]}. */
    public static ReturnData getHttpLogs(Map<String, List<String>> parameters) {
        int limit = 50;
        List<String> values = parameters.get("limit");
        if (values != null && !values.isEmpty()) {
            try {
                // Only the first "limit" value is read; text that is not a number, such as "abc",
                // keeps 50.
                limit = Integer.parseInt(values.get(0));
            } catch (NumberFormatException ignored) {
            }
        }
        List<Map<String, Object>> logs = new ArrayList<>();
        for (HttpLogEntry entry : HttpLogStore.INSTANCE.getAll()) {
            // Entries are taken in getAll order until the limit is reached. For example, a limit
            // of 3 over 10 entries gives the first three. A limit of 0 or less gives an empty
            // list, because the check runs before the first add.
            if (logs.size() >= limit) break;
            // LinkedHashMap keeps the keys in this order in the reply.
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("id", entry.id);
            log.put("time", entry.time);
            log.put("method", entry.method);
            log.put("url", entry.url);
            log.put("statusCode", entry.statusCode);
            log.put("duration", entry.durationMs);
            log.put("error", entry.error);
            logs.add(log);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recording", HttpLogStore.getRecording());
        data.put("logs", logs);
        return new ReturnData().setData(data);
    }

    /** body {"enabled": true|false} turns recording on or off. */
    public static ReturnData setHttpLogRecording(String body) {
        // A body that is not a JSON object makes Gson throw here rather than return an error
        // reply.
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A missing key gives an error reply naming the field, and the flag is left unchanged.
        if (!json.has("enabled")) return new ReturnData().setErrorMsg("enabled");
        boolean enabled = json.get("enabled").getAsBoolean();
        HttpLogStore.setRecording(enabled);
        return new ReturnData().setData(enabled);
    }
}
