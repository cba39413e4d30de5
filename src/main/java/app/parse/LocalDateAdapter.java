/*
 * Converts LocalDate to and from JSON for Gson. Reading accepts an ISO string, a JSON null, or an
 * object with year, month and day fields. Any other token is skipped, and any date that cannot be
 * built comes back as null rather than an exception. Writing emits the ISO string from toString,
 * or null.
 */
package app.parse;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;

import kotlin.Result.Failure;

public final class LocalDateAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        Object parsed;
        jsonReader.getClass();
        // Case number from JsonTokenSwitchMap: 1 null, 2 string, 3 object, 0 anything else.
        int i = JsonTokenSwitchMap.$SwitchMap$com$google$gson$stream$JsonToken[jsonReader.peek().ordinal()];
        Object built = null;
        if (i == 2) {
            try {
                parsed = LocalDate.parse(jsonReader.nextString());
            } catch (Throwable th) {
                // A string that is not in yyyy-MM-dd form makes parse throw; the Failure wrapper
                // turns that into a null result.
                parsed = new Failure(th);
            }
            if (parsed instanceof Failure) {
                return null;
            }
            return parsed;
        }
        if (i == 1) {
            jsonReader.nextNull();
            return null;
        }
        if (i != 3) {
            // Numbers, booleans and arrays are consumed whole so the reader stays positioned at
            // the next value.
            jsonReader.skipValue();
            return null;
        }
        // Object form: {"year": .., "month": .., "day": ..}; unknown fields are skipped
        jsonReader.beginObject();
        // Fields default to 0, and LocalDate.of rejects month 0 or day 0, so an object missing
        // month or day yields null. If a key repeats, its last value wins.
        int year = 0;
        int month = 0;
        int day = 0;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name != null) {
                // Each hash is confirmed with equals, so a different name that happens to share a
                // hash still falls through to skipValue.
                int hash = name.hashCode();
                if (hash != 99228) {
                    if (hash != 3704893) {
                        if (hash == 104080000 && name.equals("month")) {
                            month = jsonReader.nextInt();
                            continue;
                        }
                    } else if (name.equals("year")) {
                        year = jsonReader.nextInt();
                        continue;
                    }
                } else if (name.equals("day")) {
                    day = jsonReader.nextInt();
                    continue;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        try {
            built = LocalDate.of(year, month, day);
        } catch (Throwable th2) {
            built = new Failure(th2);
        }
        if (built instanceof Failure) {
            return null;
        }
        return built;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        LocalDate localDate = (LocalDate) obj;
        jsonWriter.getClass();
        if (localDate == null) {
            jsonWriter.nullValue();
        } else {
            // The output is the string form that read parses back through its string branch.
            jsonWriter.value(localDate.toString());
        }
    }
}
