/*
 * Turns an explore request's JSON into a list of McpExploreInput values, each an ExploreContainer
 * plus an ExploreMode. parseContainers accepts either a containers batch, parsed item by item
 * through parseContainer, or a sourceUrls list, where the root object is copied once per URL and
 * parsed as a container. The typed field readers give defaults for absent keys and send wrong
 * types to ErrorLog or Preconditions.fail. parseExploreMode and validateKindConfig together keep
 * ALL and DYNAMIC containers from naming kinds.
 */
package app.mcp;

import app.log.ErrorLog;

import app.text.MessageFormat;

import app.util.Preconditions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.rule.ExploreKind;

import java.util.ArrayList;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreContainerParser {
    public static final ExploreContainerParser INSTANCE = new ExploreContainerParser();
    /**
     * Matches one ASCII or full-width comma, or one ASCII or full-width semicolon.
     */
    public static final Regex DELIMITER_PATTERN = new Regex("[,;\uFF0C\uFF1B]");

    /**
     * An absent key gives defaultValue, but a present key holding anything other than a JSON
     * boolean, JSON null included, is reported and gives false whatever the default; for example
     * "enabled": null yields false although parseContainer's default is true.
     */
    public static final boolean getBooleanField(JsonObject json, String key, boolean defaultValue) {
        JsonElement element = json.get(key);
        if (element == null)
            return defaultValue;
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean())
            return element.getAsBoolean();
        ErrorLog.report(key + "必须为布尔值,不能为null");
        return false;
    }

    /**
     * Goes through getLongField, then keeps only values in the signed 32-bit range. Example:
     * "listCount": 3000000000 passes getLongField, fails this range test, is reported and becomes
     * 0, which parseContainer then rejects as below 1.
     */
    public static final int getIntField(JsonObject json, String key, int defaultValue) {
        long value = getLongField(json, key, defaultValue);
        if (-2147483648L <= value && value < 2147483648L)
            return (int) value;

        ErrorLog.report(key + "超出整数范围");
        return 0;
    }

    /**
     * Only numeric JSON primitives are accepted, and their text form is what goes to ws.s_2.Y; a
     * null from it is sent to Preconditions.fail. A quoted "5", a boolean or JSON null is reported
     * as not an integer and gives 0.
     */
    public static final long getLongField(JsonObject json, String key, long defaultValue) {
        JsonElement element = json.get(key);
        if (element == null)
            return defaultValue;
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            String text = element.getAsString();
            Long parsed = ws.s_2.Y(10, text);
            if (parsed != null)
                return parsed;
            Preconditions.fail(key + "必须为64位整数");
            return 0L;
        }
        ErrorLog.report(key + "必须为整数");
        return 0L;
    }

    /**
     * Both flags default to false. Neither set gives SELECTED, dynamic alone DYNAMIC, allKinds
     * alone ALL; both set is rejected rather than letting one win.
     */
    public static final ExploreMode parseExploreMode(JsonObject json) {
        boolean dynamic = ExploreContainerParser.getBooleanField(json, "dynamic", false);
        boolean allKinds = ExploreContainerParser.getBooleanField(json, "allKinds", false);
        if (dynamic && allKinds) {
            Preconditions.fail("dynamic与allKinds不能同时为true");

            return null;
        } else {
            if (dynamic) {
                return ExploreMode.DYNAMIC;
            } else {
                if (allKinds) {
                    return ExploreMode.ALL;
                } else {
                    return ExploreMode.SELECTED;
                }
            }
        }
    }

    public static final JsonObject requireJsonObject(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();

            return object;
        } else {
            Preconditions.fail("container必须为JSON对象");

            return null;
        }
    }

    /**
     * The root must carry exactly one of containers and sourceUrls, tested by XOR on key presence,
     * so both keys or neither is rejected; either branch needs 1 to 50 entries.
     */
    public static final ArrayList parseContainers(String inputJson) {
        JsonElement jsonElement = JsonParser.parseString(inputJson);
        JsonObject root = ExploreContainerParser.requireJsonObject(jsonElement);
        if (root.has("containers") ^ root.has("sourceUrls")) {
            if (root.has("containers")) {
                // containers is read as a string and parsed a second time, so it must be an array
                // encoded inside a string, as in {"containers":"[{...}]"}; a plain nested array
                // fails getStringField's string check.
                String inputJson2 = ExploreContainerParser.getStringField(root, "containers", (String) null);
                JsonElement jsonElement2 = JsonParser.parseString(inputJson2);
                if (jsonElement2.isJsonArray()) {
                    int size = jsonElement2.getAsJsonArray().size();
                    if (1 <= size) {
                        if (size < 51) {
                            // The batch mode comes from the root's own dynamic and allKinds flags,
                            // independent of each item's flags.
                            ExploreMode mode = ExploreContainerParser.parseExploreMode(root);
                            JsonArray items = jsonElement2.getAsJsonArray();
                            ArrayList result = new ArrayList(kp.t_2.U(items, 10));
                            for (JsonElement jsonElement3 : items) {
                                JsonObject itemObject = ExploreContainerParser.requireJsonObject(jsonElement3);
                                McpExploreInput parsed = ExploreContainerParser.parseContainer(itemObject);
                                ExploreContainer container = parsed.container;
                                ExploreMode selected = ExploreMode.SELECTED;

                                // A batch-wide mode overrides the item's mode unless they conflict
                                if (mode != selected) {
                                    // An item still at SELECTED, or already matching the batch, is
                                    // accepted. Example: a batch with allKinds and an item with
                                    // dynamic gives ALL against DYNAMIC and is rejected.
                                    if (parsed.mode != selected && parsed.mode != mode) {
                                        Preconditions.fail("整批分类模式与单项模式冲突");

                                        return null;
                                    }
                                    // Needed because an item parsed as SELECTED skipped this check
                                    // in parseContainer, yet it now takes the batch's ALL or
                                    // DYNAMIC mode and so must not name kinds.
                                    ExploreContainerParser.validateKindConfig(container);
                                    parsed = new McpExploreInput(container, mode);
                                }
                                result.add(parsed);
                            }
                            return result;
                        } else {
                            Preconditions.fail("单批必须包含1至50个发现容器");

                            return null;
                        }
                    } else {
                        Preconditions.fail("单批必须包含1至50个发现容器");

                        return null;
                    }
                } else {
                    Preconditions.fail("containers必须为ExploreContainer JSON数组");

                    return null;
                }
            } else {
                JsonElement jsonElement3 = root.get("sourceUrls");
                if (jsonElement3.isJsonArray()) {
                    int size1 = jsonElement3.getAsJsonArray().size();
                    if (1 <= size1) {
                        // The 1 to 50 bound counts raw entries, so repeated URLs still count
                        // toward the 50.
                        if (size1 < 51) {
                            JsonArray items = jsonElement3.getAsJsonArray();
                            ArrayList urls = new ArrayList(kp.t_2.U(items, 10));
                            for (JsonElement item : items) {
                                if (item.isJsonPrimitive() && item.getAsJsonPrimitive().isString()) {
                                    // Each entry must be a JSON string that stays non-empty after
                                    // ws.l_2.U0; one bad entry rejects the whole batch.
                                    String sourceUrl = ws.l_2.U0(item.getAsString()).toString();
                                    if (sourceUrl.length() > 0) {
                                        urls.add(sourceUrl);
                                        continue;
                                    }
                                    Preconditions.fail("sourceUrl不能为空");

                                    return null;
                                }
                                Preconditions.fail("sourceUrls每项必须为非空字符串");

                                return null;
                            }

                            // Drop duplicate source URLs, keeping their first order
                            Iterable<String> distinctUrls = (Iterable<String>) kp.s_2.T0(kp.s_2.X0(urls));
                            // Only dynamic is read here: it gives DYNAMIC, otherwise ALL, so a
                            // sourceUrls batch is never SELECTED.
                            ExploreMode mode2 = ExploreContainerParser.getBooleanField(root, "dynamic", false) ? ExploreMode.DYNAMIC : ExploreMode.ALL;
                            ArrayList result = new ArrayList(kp.t_2.U(distinctUrls, 10));
                            for (String url : distinctUrls) {
                                // Each URL gets a deep copy of the whole root, so style,
                                // listCount, groupName and the other container fields are shared
                                // by every container, while root itself stays unchanged between
                                // iterations.
                                JsonObject objectJson = root.deepCopy();
                                objectJson.addProperty("sourceUrl", url);
                                // parseContainer still runs parseExploreMode on the copy, so
                                // dynamic and allKinds both true fail here too; its returned mode
                                // is dropped in favour of mode2.
                                ExploreContainer exploreContainer = ExploreContainerParser.parseContainer(objectJson).container;
                                ExploreContainerParser.validateKindConfig(exploreContainer);
                                result.add(new McpExploreInput(exploreContainer, mode2));
                            }

                            return result;
                        } else {
                            Preconditions.fail("单批必须包含1至50个发现容器");

                            return null;
                        }
                    } else {
                        Preconditions.fail("单批必须包含1至50个发现容器");

                        return null;
                    }
                } else {
                    Preconditions.fail("sourceUrls必须为字符串数组");

                    return null;
                }
            }
        } else {
            Preconditions.fail("containers与sourceUrls必须且只能提供一个");

            return null;
        }
    }

    /**
     * Reads one container, validating as it goes: sourceUrl is required, style must be 0 or 1
     * (default 0) and listCount 1 to 20 (default 3); id, sortOrder and enabled default to 0, 0 and
     * true, and the text fields to empty.
     */
    public static final McpExploreInput parseContainer(JsonObject json) {
        // The null default makes a missing sourceUrl an error in getStringField.
        String sourceUrl2 = ExploreContainerParser.getStringField(json, "sourceUrl", (String) null);
        String sourceUrl3 = ws.l_2.U0(sourceUrl2).toString();
        if (sourceUrl3.length() > 0) {
            int style = ExploreContainerParser.getIntField(json, "style", 0);
            if (style != 0 && style != 1) {
                Preconditions.fail("style必须为0或1");

                return null;
            } else {
                int listCount = ExploreContainerParser.getIntField(json, "listCount", 3);
                if (1 <= listCount) {
                    if (listCount < 21) {
                        long id = ExploreContainerParser.getLongField(json, "id", 0L);
                        String sourceName = ExploreContainerParser.getStringField(json, "sourceName", "");

                        // kindTitle and kindUrl pass through ws.l_2.U0, while kindTitles and
                        // kindUrls are stored as read.
                        String kindTitle = ExploreContainerParser.getStringField(json, "kindTitle", "");
                        String kindTitle2 = ws.l_2.U0(kindTitle).toString();
                        String kindUrl = ExploreContainerParser.getStringField(json, "kindUrl", "");
                        String kindUrl2 = ws.l_2.U0(kindUrl).toString();
                        String kindTitles = ExploreContainerParser.getStringField(json, "kindTitles", "");
                        String kindUrls = ExploreContainerParser.getStringField(json, "kindUrls", "");
                        String customTitle;
                        // customTitle may be absent or JSON null and then becomes null, since
                        // getStringField with a null default would reject the missing key and
                        // report JSON null.
                        if (json.has("customTitle") && !json.get("customTitle").isJsonNull()) {
                            customTitle = ExploreContainerParser.getStringField(json, "customTitle", (String) null);
                        } else {
                            customTitle = null;
                        }
                        ExploreContainer parsed = new ExploreContainer(id, sourceUrl3, sourceName, kindTitle2, kindUrl2, kindTitles, kindUrls, customTitle, style, listCount, ExploreContainerParser.getIntField(json, "sortOrder", 0), ExploreContainerParser.getBooleanField(json, "enabled", true), ExploreContainerParser.getStringField(json, "groupName", ""));

                        // Tests the built container's fields for the case its message names:
                        // kindUrls given without kindTitles, with kindUrl as the single-kind
                        // alternative.
                        if (!ws.l_2.m0(parsed.getKindUrls()) && ws.l_2.m0(parsed.getKindTitles())) {
                            Preconditions.fail("kindUrls必须与kindTitles同时提供;单分类请使用kindUrl");

                            return null;
                        } else {
                            ExploreMode mode = ExploreContainerParser.parseExploreMode(json);
                            // SELECTED containers keep their kind fields; ALL and DYNAMIC ones
                            // must leave them empty.
                            if (mode != ExploreMode.SELECTED) {
                                ExploreContainerParser.validateKindConfig(parsed);
                            }

                            return new McpExploreInput(parsed, mode);
                        }
                    } else {
                        Preconditions.fail("listCount必须在1至20之间");

                        return null;
                    }
                } else {
                    Preconditions.fail("listCount必须在1至20之间");

                    return null;
                }
            }
        } else {
            Preconditions.fail("sourceUrl不能为空");

            return null;
        }
    }

    /**
     * A missing key gives defaultValue, or is an error when that default is null. A present key
     * must be a JSON string; JSON null, numbers and booleans are reported and give null even when
     * a default exists.
     */
    public static final String getStringField(JsonObject json, String key, String defaultValue) {
        JsonElement element = json.get(key);
        if (element == null) {
            if (defaultValue == null) {
                Preconditions.fail(key + "不能为空");
                return null;
            } else {
                return defaultValue;
            }
        }

        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        ErrorLog.report(key + "必须为字符串,不能为null");
        return null;
    }

    /**
     * Passes only when ws.l_2.m0 holds for all four of kindTitle, kindUrl, kindTitles and
     * kindUrls.
     */
    public static final void validateKindConfig(ExploreContainer container) {
        if (!ws.l_2.m0(container.getKindTitle()) || !ws.l_2.m0(container.getKindUrl()) || !ws.l_2.m0(container.getKindTitles()) || !ws.l_2.m0(container.getKindUrls())) {
            Preconditions.fail("全部/动态分类模式不能同时指定分类");
        }
    }

    /**
     * When m0 holds for both title and url, the result is kp.s_2.l0(kinds). When it holds for
     * title only, the first kind with an equal URL is required. Otherwise an exact title and URL
     * match wins, then the first title match, then, if m0 fails for url, a new ExploreKind from
     * the pair. Example: kinds A/u1 and A/u2; A with u2 gives A/u2, A with u3 gives A/u1, B with
     * u3 gives a new B/u3.
     */
    public static final ExploreKind findKind(String title, String url, ArrayList kinds) {
        if (!ws.l_2.m0(title) || !ws.l_2.m0(url)) {
            if (ws.l_2.m0(title)) {
                ExploreKind kind = null;
                for (Object element : kinds) {
                    if (Intrinsics.areEqual(((ExploreKind) element).getUrl(), url)) {
                        kind = (ExploreKind) element;
                        break;
                    }
                }

                if (kind == null) {
                    Preconditions.fail(MessageFormat.concat("书源中未找到有效分类URL:", url));

                    return null;
                } else {
                    return kind;
                }
            } else {
                ExploreKind kind3 = null;
                for (Object element : kinds) {
                    ExploreKind candidate = (ExploreKind) element;
                    if (Intrinsics.areEqual(candidate.getTitle(), title) && Intrinsics.areEqual(candidate.getUrl(), url)) {
                        kind3 = candidate;
                        break;
                    }
                }
                if (kind3 == null) {
                    ExploreKind kind1 = null;
                    for (Object element : kinds) {
                        if (Intrinsics.areEqual(((ExploreKind) element).getTitle(), title)) {
                            kind1 = (ExploreKind) element;
                            break;
                        }
                    }

                    if (kind1 == null) {
                        if (!ws.l_2.m0(url)) {
                            return new ExploreKind(title, url, null, 4, null);
                        } else {
                            Preconditions.fail("书源中未找到有效分类:" + title);

                            return null;
                        }
                    } else
                        return kind1;
                } else
                    return kind3;
            }
        } else
            return (ExploreKind) kp.s_2.l0(kinds);
    }

    /**
     * Compares only sourceUrl and the four kind fields, so two containers differing just in
     * customTitle, style or enabled count as the same.
     */
    public static final boolean isSameContainer(ExploreContainer container, ExploreContainer other) {
        return Intrinsics.areEqual(container.getSourceUrl(), other.getSourceUrl()) && Intrinsics.areEqual(container.getKindTitle(), other.getKindTitle()) && Intrinsics.areEqual(container.getKindUrl(), other.getKindUrl()) && Intrinsics.areEqual(container.getKindTitles(), other.getKindTitles()) && Intrinsics.areEqual(container.getKindUrls(), other.getKindUrls());
    }
}
