// Stand-in for json-smart's JSONAware under the renamed name json.JsonAware: the same interface.
package json;

public interface JsonAware extends net.minidev.json.JSONAware {
}
