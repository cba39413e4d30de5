// Stand-in for an unidentified library callback under the renamed name handlers.ValueHandler: handles one value.
package handlers;

public interface ValueHandler {
    void invoke(Object value);
}
