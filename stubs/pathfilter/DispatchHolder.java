// Stand-in for the JsonPath provider (the keys of a JSON object) that convert/TypeHolder casts the configured provider to; app.bridge.DispatchHolder holds the same provider cases, but declares them without overriding JsonPath's JsonProvider (its isArray is the renamed mg.a_2.b0), so no configuration can hold it.
package pathfilter;

import java.util.Collection;
import java.util.Map;

public abstract class DispatchHolder extends com.jayway.jsonpath.spi.json.AbstractJsonProvider {
    public Collection getKeys(Object model) {
        return ((Map) model).keySet();
    }
}
