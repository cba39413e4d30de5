// Stand-in for json-smart's JSONStreamAware under the renamed name json.JsonStreamAware: the same interface.
package json;

public interface JsonStreamAware extends net.minidev.json.JSONStreamAware {
}
