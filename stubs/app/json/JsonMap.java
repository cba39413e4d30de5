// Stand-in for json-smart's JSONObject as the default reader builds it, under the renamed name app.json.JsonMap.
package app.json;

public class JsonMap extends json.JsonObject {
}
