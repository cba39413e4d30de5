// Stand-in for the JsonPath provider that the app's app.bridge.DispatchHolder (pending) is, under that name in pathfilter: the keys of a JSON object.
package pathfilter;

import java.util.Collection;
import java.util.Map;

public abstract class DispatchHolder extends com.jayway.jsonpath.spi.json.AbstractJsonProvider {
    public Collection getKeys(Object model) {
        return ((Map) model).keySet();
    }
}
