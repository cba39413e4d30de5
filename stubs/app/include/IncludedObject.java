// Stand-in for Typesafe Config's included ConfigObject under the renamed name app.include.IncludedObject, over the
// served com.typesafe:config.
package app.include;

import com.typesafe.config.ConfigObject;

public class IncludedObject {
    public final ConfigObject value;

    public IncludedObject(ConfigObject value) {
        this.value = value;
    }
}
