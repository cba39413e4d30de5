package app.mcp;

import io.legado.app.api.ReturnData;
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult;
import io.modelcontextprotocol.kotlin.sdk.types.TextContent;

import java.util.Collections;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Reading a tool call's arguments and building its results. */
public final class ToolArgs {
    private ToolArgs() {
    }

    /** The argument as text (a number or boolean gives its text); null when missing or JSON null. */
    public static String getString(JsonObject arguments, String key) {
        JsonElement value = arguments != null ? arguments.get(key) : null;
        if (!(value instanceof JsonPrimitive) || value instanceof JsonNull) return null;
        return ((JsonPrimitive) value).getContent();
    }

    /** The argument as an int, from a number or a numeric text; null otherwise. */
    public static Integer getInteger(JsonObject arguments, String key) {
        JsonElement value = arguments != null ? arguments.get(key) : null;
        if (!(value instanceof JsonPrimitive) || value instanceof JsonNull) return null;
        return JsonElementKt.getIntOrNull((JsonPrimitive) value);
    }

    public static CallToolResult text(String text) {
        return new CallToolResult(Collections.singletonList(new TextContent(text, null, null)), false, null, null);
    }

    public static CallToolResult error(String message) {
        return new CallToolResult(Collections.singletonList(new TextContent(message, null, null)), true, null, null);
    }

    /** The data of a successful answer; a failed one throws its error message. */
    public static Object unwrap(ReturnData data) {
        if (!data.isSuccess()) throw new IllegalStateException(data.getErrorMsg());
        return data.getData();
    }
}
