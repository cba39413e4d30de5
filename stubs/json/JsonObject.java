// Stand-in for json-smart's JSONObject under the renamed name json.JsonObject: the same map.
package json;

public class JsonObject extends net.minidev.json.JSONObject {
}
