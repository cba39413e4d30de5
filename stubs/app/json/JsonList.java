// Stand-in for json-smart's JSONArray as the default reader builds it, under the renamed name app.json.JsonList.
package app.json;

public class JsonList extends json.JsonArray {
}
