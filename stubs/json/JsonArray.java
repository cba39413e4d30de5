// Stand-in for json-smart's JSONArray under the renamed name json.JsonArray: the same list.
package json;

public class JsonArray extends net.minidev.json.JSONArray {
}
